/*
 * Click listener for asking the server for an SMS code. It checks the typed phone, starts the
 * shared countdown timer, then posts the phone to the send-code endpoint through HttpRequester.
 * The timer starts before the request is sent. On failure it is cancelled and its finish step is
 * run by hand. A success leaves the countdown running.
 */
package lib.core.user.login.listener;

import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.login.ui.LoginSmsActivity;

import lib.core.base.util.ToastUtil;
import net.http.request.ApiCallback;
import net.http.request.HttpRequester;
import network.http.ApiRequest;

/**
 * "Get code": asks the server to send an SMS code to the phone typed in and starts the countdown.
 */
public class SmsCodeClickListener implements View.OnClickListener {
    public final LoginSmsActivity activity;
    public final LoginSmsActivity.SmsCountDownTimer timer;

    public SmsCodeClickListener(LoginSmsActivity activity, LoginSmsActivity.SmsCountDownTimer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString().trim();
        // Only the length is checked: any 11 characters after trimming pass, whether digits or
        // not.
        if (phone.length() != 11) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        // Started here, before the answer comes, so it also runs while the request is in flight.
        timer.start();
        ApiRequest request = ApiRequest.create("http://api.example/user/sendSmsCode");
        request.addParam("phone", phone);
        new HttpRequester().request(request, new TypeReference<ApiResult<Object>>() {
        }, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.showToast("验证码已发送");
            }

            @Override
            public void onFail(int code, String msg) {
                // cancel stops the ticks without calling onFinish, so onFinish is called next to
                // run the timer's end-of-countdown handling at once.
                timer.cancel();
                timer.onFinish();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onResult(ApiResult<Object> result) {
            }
        });
    }
}
