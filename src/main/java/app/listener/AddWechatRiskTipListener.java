/*
 * Guards the add action on the add-friends screen. An empty verification message stops with a
 * toast; otherwise a risk dialog offers continue or cancel, and continue copies the message and
 * calls AppUtils.openWeChat.
 */
package app.listener;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.jallavio.huoyancha.ui.AddWechatActivity;

import app.base.common.dialog.message.MessageDialog;
import app.common.AppUtils;

/** Add button of the add-WeChat-friends screen: warns of the account risk, then copies the message and opens WeChat. */
public class AddWechatRiskTipListener implements View.OnClickListener {

  public final AddWechatActivity activity;

  public AddWechatRiskTipListener(AddWechatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The text is read once, at click time, and captured as final, so edits made while the dialog
    // is open do not change what gets copied.
    final String message = activity.etMessage.getText().toString();
    if (TextUtils.isEmpty(message)) {
      AppUtils.showToast("请输入验证消息");
      return;
    }
    MessageDialog dialog = new MessageDialog(activity);
    dialog.title = "风险提示";
    dialog.message = "短时间内频繁添加好友可能导致微信账号被限制，请控制添加频率。";
    dialog.positiveText = "继续";
    dialog.positiveListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface d, int which) {
        d.dismiss();
        AppUtils.copyToClipboard(activity, message);
        AppUtils.openWeChat(activity);
      }
    };
    dialog.negativeText = "取消";
    dialog.show();
  }
}
