package common.user.login.auth.onekey;

import android.app.Activity;
import android.content.Context;

import com.privevia.user.login.ui.LoginBaseActivity;

import lib.core.base.util.ToastUtil;

/**
 * One-key (carrier number) login entry. The carrier SDK is not part of this build, so one-key
 * login is never offered and the login screens open on SMS code login, with password and WeChat.
 */
public class PrivacyManager {
    public static final int TYPE_LOGIN = 1;
    public static PrivacyManager instance;
    /** Whether the user agreed to the one-key login privacy terms. */
    public boolean agreed;

    public void startLogin(Context context, String authSecret, LoginBaseActivity.LoginCallback callback) {
        LoginBaseActivity.startSmsLogin(context, callback, true, true, false);
    }

    public void login(Activity activity, int type, LoginBaseActivity.LoginCallback callback) {
        ToastUtil.showToast("一键登录不可用，请使用验证码登录");
        LoginBaseActivity.startSmsLogin(activity, callback, true, true, false);
    }
}
