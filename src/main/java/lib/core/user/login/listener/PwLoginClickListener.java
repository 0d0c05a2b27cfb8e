/*
 * Checks the typed phone number and password, then sends a password login through LoginRequest,
 * which handles the loading dialog, saving the user and closing the screen.
 */
package lib.core.user.login.listener;

import android.text.TextUtils;
import android.view.View;

import com.privevia.user.login.ui.LoginPwActivity;

import lib.core.base.util.ToastUtil;
import network.http.ApiRequest;

/**
 * Logs in with the phone number and password typed in.
 */
public class PwLoginClickListener implements View.OnClickListener {
    public final LoginPwActivity activity;

    public PwLoginClickListener(LoginPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are sent as typed.
        String password = activity.passwordEdit.getText().toString();
        // The trimmed length must be exactly 11; 10 or 12 characters stop here with a toast.
        if (phone.length() != 11) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        ApiRequest request = ApiRequest.create("http://api.example/user/loginByPassword");
        request.addParam("phone", phone);
        request.addParam("password", password);
        new LoginRequest(activity).send(request);
    }
}
