/*
 * Restarts FindActivity's search by resetting pageNum to defaultIndex and then calling
 * performSearch with true, the same pair of steps as pull-to-refresh and the keyboard search key.
 */
package app.feature.main.ui;

import android.view.View;

import com.jallavio.huoyancha.ui.FindActivity;

/**
 * FindActivity's search button: searches again from the first page.
 */
public class ConfirmClickListener implements View.OnClickListener {

    public final FindActivity activity;

    public ConfirmClickListener(FindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pageNum = FindActivity.defaultIndex;
        FindActivity.performSearch(activity, true);
    }
}
