package com.jallavio.huoyancha.ui;

import app.privacy.PrivacyPolicyDialog;

/**
 * The splash screen's privacy-dialog listener: the dialog reaches the splash through outer.
 */
public class SplashActivityListener implements PrivacyPolicyDialog.PrivacyPolicyListener {
    public final SplashActivity outer;

    public SplashActivityListener(SplashActivity outer) {
        this.outer = outer;
    }
}
