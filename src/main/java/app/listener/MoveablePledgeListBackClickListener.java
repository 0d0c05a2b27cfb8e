/*
 * Click handler that finishes the MoveablePledgeListActivity it holds, whatever view was clicked.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.MoveablePledgeListActivity;

public class MoveablePledgeListBackClickListener implements View.OnClickListener {
    public final MoveablePledgeListActivity activity;

    public MoveablePledgeListBackClickListener(MoveablePledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
