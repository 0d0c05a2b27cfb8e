/*
 * Finishes the penalty list activity when its back view is clicked, using the activity captured
 * when the listener was built.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.PenaltyListActivity;

public class PenaltyBackClickListener implements View.OnClickListener {
    public final PenaltyListActivity activity;
    public PenaltyBackClickListener(PenaltyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
