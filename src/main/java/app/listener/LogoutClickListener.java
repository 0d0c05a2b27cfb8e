/*
 * Asks the user to confirm logging out from the settings screen by showing a MessageDialog whose
 * cancel button goes to DialogDismissListener and whose confirm button goes to
 * LogoutDialogListener, both bound to the same SettingActivity.
 */
package app.listener;

import android.view.View;

import app.base.common.dialog.message.MessageDialog;

import com.jallavio.huoyancha.ui.SettingActivity;

public class LogoutClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingActivity settingActivity = activity;
        MessageDialog dialog = new MessageDialog(settingActivity);
        dialog.title = "退出登录";
        dialog.message = "确定要退出登录吗？";
        DialogDismissListener cancelListener = new DialogDismissListener(settingActivity);
        dialog.negativeText = "取消";
        dialog.negativeListener = cancelListener;
        LogoutDialogListener confirmListener = new LogoutDialogListener(settingActivity);
        dialog.positiveText = "确定";
        dialog.positiveListener = confirmListener;
        // All texts and listeners are assigned before show, so the dialog has them when it
        // appears.
        dialog.show();
    }
}
