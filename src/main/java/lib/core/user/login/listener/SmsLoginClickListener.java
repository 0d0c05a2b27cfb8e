/*
 * Click listener that checks the typed phone and SMS code, then builds a POST to the SMS login
 * endpoint carrying both. It hands that request to a LoginRequest built on the activity.
 */
package lib.core.user.login.listener;

import android.text.TextUtils;
import android.view.View;

import com.privevia.user.login.ui.LoginSmsActivity;

import lib.core.base.util.ToastUtil;
import network.http.ApiRequest;

/**
 * Logs in with the phone number and the SMS code typed in.
 */
public class SmsLoginClickListener implements View.OnClickListener {
    public final LoginSmsActivity activity;

    public SmsLoginClickListener(LoginSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString().trim();
        String code = activity.smsCodeEdit.getText().toString().trim();
        // The phone is checked first, so when both fields are wrong only the phone message shows.
        // Any 11 characters after trimming pass.
        if (phone.length() != 11) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        // create makes a POST, so phone and code go as form fields rather than in the URL.
        ApiRequest request = ApiRequest.create("http://api.example/user/loginBySms");
        request.addParam("phone", phone);
        request.addParam("code", code);
        new LoginRequest(activity).send(request);
    }
}
