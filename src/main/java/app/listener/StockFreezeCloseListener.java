/*
 * Click handler that finishes the StockFreezeDetailActivity it was built with, on whatever view it
 * is attached to.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.StockFreezeDetailActivity;

public class StockFreezeCloseListener implements View.OnClickListener{

    private final StockFreezeDetailActivity activity;

    public StockFreezeCloseListener(StockFreezeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
