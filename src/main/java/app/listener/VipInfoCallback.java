/*
 * Shows the user's membership state in VipCenterActivity once the vip info request returns.
 * Success first dismisses the loading dialog, then sets the title and time views: a fixed pair
 * when is_long_vip is 1, the end date otherwise, and a default pair when no info came back.
 * Failure only dismisses the dialog.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.UserVipInfoDO;
import com.jallavio.huoyancha.ui.VipCenterActivity;

import app.helper.ApiClient;

public class VipInfoCallback implements Api.Callback {
    public final VipCenterActivity activity;
    public VipInfoCallback(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSuccess(Object data) {
        UserVipInfoDO vipInfo = (UserVipInfoDO) data;
        activity.loadingDialog.dismiss();
        if (null != vipInfo) {
            if (vipInfo.is_long_vip == 1) {
                activity.vipTitleView.setText("开通会员");
                activity.vipTimeView.setText("终身会员");
            } else {
                activity.vipTitleView.setText("尊享会员");
                activity.vipTimeView.setText(ApiClient.newBuilder("至 ")
                        .append(vipInfo.vip_end)
                        .toString());
                // Only the dated case fades the time text to 30% opacity; the other branches leave
                // its alpha as it was.
                activity.vipTimeView.setAlpha(0.3F);
            }
        } else {
            activity.vipTitleView.setText("开通会员");
            activity.vipTimeView.setText("限时优惠");
        }
    }

    @Override
    public void onFial(int error_code, String msg) {
        activity.loadingDialog.dismiss();
    }
}
