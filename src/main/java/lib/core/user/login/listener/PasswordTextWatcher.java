package lib.core.user.login.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.privevia.user.login.ui.LoginPwActivity;

/**
 * Shows the "show password" box once a password is typed, hides it when the field is empty.
 */
public class PasswordTextWatcher implements TextWatcher {
    public final LoginPwActivity activity;

    public PasswordTextWatcher(LoginPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.passwordVisibleBox.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
