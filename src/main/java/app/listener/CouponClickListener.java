/*
 * On click, logs an analytics event and opens a CouponDialog whose callback is a
 * VipCenterDialogCallback bound to the same VIP centre activity.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.VipCenterActivity;

import app.dialog.CouponDialog;
import app.common.stats.Analytics;

public class CouponClickListener implements View.OnClickListener{

    private final VipCenterActivity activity;

    public CouponClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.onEvent("点击了 使用优惠券按钮");
        CouponDialog dialog = new CouponDialog(activity);
        // The callback is attached before show(), so it is already in place when the dialog first
        // appears.
        dialog.callback = new VipCenterDialogCallback(activity);
        dialog.show();
    }

}
