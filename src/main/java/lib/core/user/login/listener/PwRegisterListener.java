/*
 * Register button on LoginPwActivity: with an 11-character phone and a non-empty password, it
 * posts a register request through LoginRequest, so a successful answer logs the user in like a
 * password login.
 */
package lib.core.user.login.listener;

import android.text.TextUtils;
import android.view.View;

import com.privevia.user.login.ui.LoginPwActivity;

import lib.core.base.util.ToastUtil;
import network.http.ApiRequest;

/**
 * "Register": registers the phone number with the password typed in and logs in.
 */
public class PwRegisterListener implements View.OnClickListener {
    public final LoginPwActivity activity;

    public PwRegisterListener(LoginPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString().trim();
        String password = activity.passwordEdit.getText().toString();
        // One combined check and one toast cover both a bad phone length and an empty password,
        // unlike the login button.
        if (phone.length() != 11 || TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入手机号和密码");
            return;
        }
        ApiRequest request = ApiRequest.create("http://api.example/user/register");
        request.addParam("phone", phone);
        request.addParam("password", password);
        new LoginRequest(activity).send(request);
    }
}
