/*
 * Login callback for SplashActivity: once login reports a user, it calls navigateToMain, and the
 * UserDO itself is not used.
 */
package app.listener;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.LoginBaseActivity;
import com.jallavio.huoyancha.ui.SplashActivity;

public class SplashLoginCallback implements LoginBaseActivity.LoginCallback {
    private final SplashActivity activity;

    public SplashLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoggedIn(UserDO userDO) {
        activity.navigateToMain();
    }
}
