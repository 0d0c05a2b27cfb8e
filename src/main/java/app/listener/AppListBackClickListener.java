/*
 * Closes the app list screen when its back view is clicked, by calling finish on the activity
 * captured at construction.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.AppListActivity;

public class AppListBackClickListener implements View.OnClickListener {
    public final AppListActivity activity;

    public AppListBackClickListener(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
