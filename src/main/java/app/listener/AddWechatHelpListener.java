/*
 * Shows a usage note in a new MessageDialog on each click. The title, message and one positive
 * button label are set before show, and no positive listener is attached.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.AddWechatActivity;

import app.base.common.dialog.message.MessageDialog;

/** Help button of the add-WeChat-friends screen: explains how the list is used. */
public class AddWechatHelpListener implements View.OnClickListener {

  public final AddWechatActivity activity;

  public AddWechatHelpListener(AddWechatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    MessageDialog dialog = new MessageDialog(activity);
    dialog.title = "使用说明";
    dialog.message = "填写验证消息后点击添加，验证消息会复制到剪贴板并打开微信，在微信中按列表中的手机号搜索并添加好友。";
    dialog.positiveText = "知道了";
    dialog.show();
  }
}
