/*
 * Click handler that finishes the StockPledgeDetailActivity it holds, whatever view was clicked.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.StockPledgeDetailActivity;

public class StockPledgeDetailBackClickListener implements View.OnClickListener {
    public final StockPledgeDetailActivity activity;

    public StockPledgeDetailBackClickListener(StockPledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
