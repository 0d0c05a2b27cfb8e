/*
 * Back button listener for PersonalInfoModActivity: a click finishes that screen without sending
 * anything, so unsaved edits are dropped.
 */
package lib.core.user.login.listener;

import android.view.View;

import com.privevia.user.login.ui.PersonalInfoModActivity;

/**
 * Back button: closes the screen.
 */
public class ModBackListener implements View.OnClickListener {
    public final PersonalInfoModActivity activity;

    public ModBackListener(PersonalInfoModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
