/*
 * Handles the result of a user sync request. Success saves the returned user through LoginManager.
 * Failure logs the message and, for code 7 with a host present, signs the user out and opens
 * login. Any non-null host must be a MainActivitySyncHost, since both paths cast it.
 */
package app.user.sync;

import app.LoginManager;
import app.api.RequestHelper;
import app.common.AppUtils;
import lib.common.base.util.Logger;
import app.common.helper.AppUtil;

import com.privevia.user.api.domain.UserDO;
import com.jallavio.huoyancha.ui.MainActivitySyncHost;

public class UserSyncCallback implements RequestHelper.Callback<UserDO> {

    public final SyncHost host;

    public UserSyncCallback(SyncHost host) {
        this.host = host;
    }

    @Override
    public void onSuccess(UserDO entity) {
        Logger.info("syncUserInfo: SUCCESS");
        LoginManager.saveUser(entity);
        if (host != null) {
            MainActivitySyncHost mainActivitySyncHost = (MainActivitySyncHost) host;
        }
    }

    @Override
    public void onFailure(int code, String message) {
        Logger.info("syncUserInfo: " + message);
        // With a null host, a failure of any code is only logged.
        if (host != null) {
            MainActivitySyncHost mainActivitySyncHost = (MainActivitySyncHost) host;
            // 7: the account has been signed in on another device
            if (code == 7) {
                AppUtils.showToast("该账号已经被其他设备登录，请重新登录");
                LoginManager.logout();
                // Logout runs before the login screen is started from the host's outer.
                AppUtil.startLogin(mainActivitySyncHost.outer, null);
            }
        }
    }
}
