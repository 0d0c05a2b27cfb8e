/*
 * Click handler that finishes the ExecutePersonListActivity it holds, whatever view was clicked.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.ExecutePersonListActivity;

public class ExecutePersonBackClickListener implements View.OnClickListener {
    public final ExecutePersonListActivity activity;

    public ExecutePersonBackClickListener(ExecutePersonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
