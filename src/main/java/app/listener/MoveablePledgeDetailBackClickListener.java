/*
 * Click handler that finishes the MoveablePledgeDetailActivity it holds, whatever view was
 * clicked.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.MoveablePledgeDetailActivity;

public class MoveablePledgeDetailBackClickListener implements View.OnClickListener {
    public final MoveablePledgeDetailActivity activity;

    public MoveablePledgeDetailBackClickListener(MoveablePledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
