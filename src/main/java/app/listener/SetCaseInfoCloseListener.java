/*
 * Finishes SetCaseInfoListActivity when its close button is clicked, closing that case list
 * screen.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.SetCaseInfoListActivity;

/**
 * 案件信息关闭按钮监听对象
 *
 */
public class SetCaseInfoCloseListener implements View.OnClickListener { // 关闭按钮
  public final SetCaseInfoListActivity activity;

  public SetCaseInfoCloseListener(SetCaseInfoListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish(); // 关闭按钮
  }
}
