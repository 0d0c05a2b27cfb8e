/*
 * Shared by the password login and register buttons. send shows the activity's loading dialog and
 * posts the request with this object as callback, parsing the answer as a UserDO. Success closes
 * the dialog, saves the user, toasts, notifies the static LoginBaseActivity.loginCallback if set
 * and finishes the activity; failure closes the dialog and toasts the message.
 */
package lib.core.user.login.listener;

import android.app.Activity;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.LoginBaseActivity;

import app.LoginManager;
import lib.core.base.util.ToastUtil;
import net.http.request.ApiCallback;
import net.http.request.HttpRequester;
import network.http.ApiRequest;

/**
 * Sends a login request; on success saves the user, tells the login callback and closes the screen.
 */
public class LoginRequest implements ApiCallback<UserDO> {
    public final LoginBaseActivity activity;

    public LoginRequest(LoginBaseActivity activity) {
        this.activity = activity;
    }

    public void send(ApiRequest request) {
        // activity may be null; then no dialog is shown or closed and nothing is finished.
        if (activity != null) {
            activity.loadingDialog.show();
        }
        new HttpRequester().request(request, new TypeReference<ApiResult<UserDO>>() {
        }, this);
    }

    @Override
    public void onSuccess(UserDO user) {
        dismiss();
        LoginManager.saveUser(user);
        ToastUtil.showToast("登录成功");
        if (LoginBaseActivity.loginCallback != null) {
            LoginBaseActivity.loginCallback.onLoggedIn(user);
        }
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onFail(int code, String msg) {
        dismiss();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onResult(ApiResult<UserDO> result) {
    }

    void dismiss() {
        // isShowing avoids dismissing a dialog that is not up.
        if (activity != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
