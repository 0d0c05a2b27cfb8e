/*
 * Handles the reply to the contact request sent by SendPhoneClickListener. On success it shows a
 * dialog that thanks the user and asks them to keep their phone reachable, and its confirm button
 * closes the dialog and the screen. On failure it shows the returned message as a toast.
 */
package app.chat.v7;

import android.app.Activity;
import android.content.DialogInterface;

import lib.core.base.util.ToastUtil;
import app.base.common.dialog.message.MessageDialog;

import com.jallavio.huoyancha.api.Api;

public class ContactUsCallback implements Api.Callback<Object> {
    public final PhoneInputView view;

    public ContactUsCallback(PhoneInputView phoneInputView) {
        this.view = phoneInputView;
    }

    public void OnSuccess(Object obj) {
        MessageDialog messageDialog = new MessageDialog(this.view.getContext());
        messageDialog.title = "温馨提示";
        messageDialog.message = "感谢您的提交，我们会第一时间给您联系，请保持电话畅通!";
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((Activity) view.getContext()).finish();
            }
        };
        messageDialog.positiveText = "确定";
        messageDialog.positiveListener = onClickListener;
        messageDialog.show();
    }

    public void onFial(int code, String msg) {
        ToastUtil.show(msg);
    }
}
