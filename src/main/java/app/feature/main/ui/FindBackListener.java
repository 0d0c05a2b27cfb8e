/*
 * Closes FindActivity when its back button is clicked, by calling finish on the activity given at
 * construction; nothing is saved or reset.
 */
package app.feature.main.ui;

import android.view.View;

import com.jallavio.huoyancha.ui.FindActivity;

/**
 * FindActivity's back button: closes the screen.
 */
public class FindBackListener implements View.OnClickListener {

    public final FindActivity activity;

    public FindBackListener(FindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
