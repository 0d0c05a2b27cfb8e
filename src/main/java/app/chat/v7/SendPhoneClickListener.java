/*
 * Submits the phone number typed into PhoneInputView. Empty input and any input whose length is
 * not 11 stop with a toast. Otherwise the number, plus the user's id and nickname when logged in,
 * goes to Api.contactUs, and ContactUsCallback handles the reply.
 */
package app.chat.v7;

import android.text.TextUtils;
import android.view.View;

import lib.core.base.util.ToastUtil;
import app.common.AppUtils;

import com.jallavio.huoyancha.api.Api;

public class SendPhoneClickListener implements View.OnClickListener {
    public final PhoneInputView view;

    public SendPhoneClickListener(PhoneInputView phoneInputView) {
        this.view = phoneInputView;
    }

    public void onClick(View v) {
        PhoneInputView phoneInputView = this.view;
        String phone = phoneInputView.phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空");
        } else if (phone.length() != 11) {
            ToastUtil.show("请填写正确的手机号");
        } else {
            // When nobody is logged in, both values stay empty strings and are sent that way.
            String uid = "";
            String nickname = "";
            if (AppUtils.isLoggedIn()) {
                uid = String.valueOf(AppUtils.getCurrentUser().id);
                nickname = String.valueOf(AppUtils.getCurrentUser().getNickname());
            }
            Api api = new Api();
            api.contactUs(phone, uid, nickname, "", new ContactUsCallback(phoneInputView));
        }
    }
}
