/*
 * Closes ICPListActivity by calling finish when its close button is clicked.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.ICPListActivity;

public class ICPListCloseListener implements View.OnClickListener {
  public final ICPListActivity activity;

  public ICPListCloseListener(ICPListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) { // 点击关闭按钮
    activity.finish();
  }
}
