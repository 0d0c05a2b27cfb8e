package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.StockPledgeListActivity;

/**
 * Back button on the stock-pledge list; it only closes this screen.
 */
public class StockPledgeBackListener implements View.OnClickListener {
    public final StockPledgeListActivity activity;
    public StockPledgeBackListener(StockPledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
