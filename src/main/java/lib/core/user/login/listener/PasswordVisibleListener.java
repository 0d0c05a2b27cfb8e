/*
 * Switches the password field of LoginPwActivity between plain and masked display as the
 * show-password box changes, keeping the cursor at the end of the text.
 */
package lib.core.user.login.listener;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.privevia.user.login.ui.LoginPwActivity;

/**
 * Shows the password as plain text while the box is checked.
 */
public class PasswordVisibleListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginPwActivity activity;

    public PasswordVisibleListener(LoginPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.passwordEdit.setTransformationMethod(isChecked
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character so typing continues at the end after the
        // switch.
        activity.passwordEdit.setSelection(activity.passwordEdit.length());
    }
}
