package lib.core.user.util;

import com.jallavio.huoyancha.ui.SplashActivity;
import com.privevia.user.util.TManager;

import app.common.permission.PermissionCallback;

/**
 * Answer to the splash screen's second contacts request; the splash goes on either way.
 */
public class ContactsPermissionListener implements PermissionCallback {
    public final TManager manager;
    public final SplashActivity activity;

    public ContactsPermissionListener(TManager manager, SplashActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }
}
