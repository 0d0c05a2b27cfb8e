/*
 * Click handler that finishes the DistrustPersonListActivity it holds, whatever view was clicked.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.DistrustPersonListActivity;

public class DistrustPersonBackClickListener implements View.OnClickListener {
    public final DistrustPersonListActivity activity;

    public DistrustPersonBackClickListener(DistrustPersonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
