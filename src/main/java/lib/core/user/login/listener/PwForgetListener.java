package lib.core.user.login.listener;

import android.view.View;

import com.privevia.user.login.ui.LoginBaseActivity;
import com.privevia.user.login.ui.LoginPwActivity;

import lib.core.base.util.ToastUtil;

/**
 * "Forgot password": switches to SMS code login; the password can then be changed in the profile.
 */
public class PwForgetListener implements View.OnClickListener {
    public final LoginPwActivity activity;

    public PwForgetListener(LoginPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showToast("请用验证码登录后在个人信息中修改密码");
        LoginBaseActivity.startSmsLogin(activity, LoginBaseActivity.loginCallback, LoginBaseActivity.wxLoginEnabled,
                true, LoginBaseActivity.quickLoginEnabled);
        activity.finish();
    }
}
