/*
 * Copies the service account string to the clipboard, tells the user, then tries to open the
 * messaging app's launcher screen so they can add the contact.
 */
package app.listener;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.jallavio.huoyancha.ui.ServiceDetailActivity;

import app.common.AppUtils;
import lib.core.base.util.ToastUtil;

public class WeChatCopyClickListener implements View.OnClickListener{

    private final ServiceDetailActivity activity;

    public WeChatCopyClickListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone=ToastUtil.getString("company_service_phone");
        // The text is copied before the launch attempt, so it stays on the clipboard even if
        // launching fails.
        AppUtils.copyText(activity.self, phone);
        ToastUtil.show("微信号已复制，请打开微信添加好友");
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // This is an explicit component, so it works only if that package and activity exist
            // on the device.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the other app in its own task rather than on top of this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            activity.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtil.show("请手动打开微信");
        }
    }

}
