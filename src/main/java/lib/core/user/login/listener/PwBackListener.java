/*
 * Back button listener for LoginPwActivity: each click finishes the password login screen and does
 * nothing else.
 */
package lib.core.user.login.listener;

import android.view.View;

import com.privevia.user.login.ui.LoginPwActivity;

/**
 * Back button: closes the screen.
 */
public class PwBackListener implements View.OnClickListener {
    public final LoginPwActivity activity;

    public PwBackListener(LoginPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
