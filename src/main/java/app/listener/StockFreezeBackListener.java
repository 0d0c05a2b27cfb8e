/*
 * Acts as a back button for the stock freeze list by finishing its activity, which returns to the
 * screen beneath it on the back stack.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.StockFreezeListActivity;

public class StockFreezeBackListener implements View.OnClickListener {

  public final StockFreezeListActivity activity;

  public StockFreezeBackListener(StockFreezeListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
