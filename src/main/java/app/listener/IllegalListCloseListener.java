/*
 * Click handler that finishes IllegalListActivity, closing the screen it belongs to.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.IllegalListActivity;

public class IllegalListCloseListener implements View.OnClickListener {
  public final IllegalListActivity activity;

  public IllegalListCloseListener(IllegalListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
