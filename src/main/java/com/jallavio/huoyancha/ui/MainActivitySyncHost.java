package com.jallavio.huoyancha.ui;

import app.user.sync.SyncHost;

/**
 * MainActivity's profile-sync host: the sync callback reaches the main screen through outer.
 */
public class MainActivitySyncHost implements SyncHost {
    public final MainActivity outer;

    public MainActivitySyncHost(MainActivity outer) {
        this.outer = outer;
    }
}
