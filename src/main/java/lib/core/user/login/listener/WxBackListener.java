/*
 * Click listener that finishes the WeChat login activity it was given, so any click closes that
 * screen.
 */
package lib.core.user.login.listener;

import android.view.View;

import com.privevia.user.login.ui.LoginWXActivity;

/**
 * Back button: closes the screen.
 */
public class WxBackListener implements View.OnClickListener {
    public final LoginWXActivity activity;

    public WxBackListener(LoginWXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
