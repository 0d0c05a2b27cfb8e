/*
 * Opens a two-button dialog when the share screen's customer-service icon is tapped. Each button
 * first dismisses the dialog. The left one then opens the dialer with the service contact. The
 * right one copies the same contact to the clipboard and shows a toast.
 */
package app.share;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.base.common.dialog.message.MessageDialog;
import app.common.AppUtils;
import app.common.helper.AppUtil;

/**
 * Customer-service icon of the share screen: the "售后客服" dialog (dial or copy the contact).
 */
public class CustomerServiceClickListener implements View.OnClickListener {
    public final ShareFragment fragment;

    public CustomerServiceClickListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Read once per tap and captured by both lambdas, so both buttons act on the same value.
        String contact = AppUtil.getServiceContact();
        MessageDialog d = new MessageDialog(fragment.getContext());
        d.title = "售后客服";
        d.message = "联系客服，随时为您解决问题！";
        d.leftText = "打电话";
        d.leftClickListener = (dialog, which) -> {
            dialog.dismiss();
            fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact)));
        };
        d.rightText = "复制微信";
        d.rightClickListener = (dialog, which) -> {
            dialog.dismiss();
            AppUtils.copyToClipboard(fragment.getContext(), contact);
            AppUtils.showToast("已复制微信号，请打开微信进行添加");
        };
        d.show();
    }
}
