/*
 * Click handler that finishes SettingActivity, closing the settings screen.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.SettingActivity;

public class SettingCloseListener implements View.OnClickListener {
  public final SettingActivity activity;

  public SettingCloseListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {// 点击关闭窗口按钮
    activity.finish();
  }
}
