/*
 * Click listener that finishes the SMS login activity it was given, so any click closes that
 * screen.
 */
package lib.core.user.login.listener;

import android.view.View;

import com.privevia.user.login.ui.LoginSmsActivity;

/**
 * Back button: closes the screen.
 */
public class SmsBackListener implements View.OnClickListener {
    public final LoginSmsActivity activity;

    public SmsBackListener(LoginSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
