/*
 * Back button listener for PersonalInfoActivity: each click calls finish on the activity passed
 * in, closing that screen.
 */
package lib.core.user.login.listener;

import android.view.View;

import com.privevia.user.login.ui.PersonalInfoActivity;

/**
 * Back button: closes the screen.
 */
public class BackClickListener implements View.OnClickListener {
    public final PersonalInfoActivity activity;

    public BackClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
