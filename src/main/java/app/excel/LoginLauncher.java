/*
 * Opens the login flow after a toast. It reads the stored privacy_state value, lazily creates the
 * shared PrivacyManager, copies the flag into it and starts login with the given callback.
 */
package app.excel;

import android.content.Context;

import lib.core.base.util.ToastUtil;
import common.user.login.auth.onekey.PrivacyManager;

import com.privevia.user.login.ui.LoginBaseActivity;

public class LoginLauncher {
    public static void launchLogin(Context context, LoginBaseActivity.LoginCallback loginCallback) {
        ToastUtil.show("正在启动登录界面");
        // Only the exact string "1" counts as agreed. Any other value, including null, gives
        // false, because equals is called on the literal.
        boolean agreed = "1".equals(ToastUtil.get("privacy_state"));
        if (PrivacyManager.instance == null) {
            // Double-checked creation: the lock is taken only while no instance exists, and the
            // second check keeps two threads from both creating one.
            synchronized (PrivacyManager.class) {
                if (PrivacyManager.instance == null) {
                    PrivacyManager.instance = new PrivacyManager();
                }
            }
        }
        PrivacyManager instance = PrivacyManager.instance;
        instance.agreed = agreed;
        instance.startLogin(context, "YOUR_AUTH_SECRET", loginCallback);
    }
}
