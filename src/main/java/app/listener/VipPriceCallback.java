/*
 * Fills the VIP purchase screen with prices from the server. The result is kept on the activity as
 * vipPrice; then vip_long_year and the 1, 2 and 3 year plans, each only if present, get their
 * current and original prices written behind currency prefixes, and the 1, 2 and 3 year plans also
 * get a per-day price. A missing plan leaves its views untouched. Failure only closes the dialog
 * and toasts the message.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.VipPriceDO;
import com.jallavio.huoyancha.ui.VipCenterActivity;

import app.helper.ApiClient;
import app.common.AppUtils;
import lib.core.base.util.ToastUtil;

public class VipPriceCallback implements Api.Callback {
    public final VipCenterActivity activity;
    public VipPriceCallback(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSuccess(Object data) {
        VipPriceDO vipPriceDO = (VipPriceDO) data;
        activity.loadingDialog.dismiss();
        // Stored before the null check, so a null result also clears any price an earlier call
        // left on the activity.
        activity.vipPrice = vipPriceDO;
        if (null != activity.vipPrice) {
            if (null != activity.vipPrice.vip_long_year) {
                VipPriceDO.PriceDO vip_long_year = activity.vipPrice.vip_long_year;
                ApiClient.appendAndSetText(vip_long_year.nowPrice,
                        ApiClient.newBuilder("¥ "),
                        activity.longVipPriceView);
                ApiClient.appendAndSetText(vip_long_year.originalPrice,
                        ApiClient.newBuilder("原价¥ "),
                        activity.longVipOriginalPriceView);
            }
            if (null != activity.vipPrice.vip_1_year) {
                VipPriceDO.PriceDO vip_1_year = activity.vipPrice.vip_1_year;
                ApiClient.appendAndSetText(vip_1_year.nowPrice,
                        ApiClient.newBuilder("¥ "),
                        activity.oneYearPriceView);
                ApiClient.appendAndSetText(vip_1_year.originalPrice,
                        ApiClient.newBuilder("原价¥ "),
                        activity.oneYearOriginalPriceView);
                // Per-day cost of the one-year plan: the current price divided by 365 through
                // AppUtils.divide and shown between 每天 and 元; a price of 365 gives 1.0.
                double dayPrice = AppUtils.divide(vip_1_year.nowPrice,
                        365.0);
                activity.oneYearDayPriceView.setText(ApiClient.newBuilder("每天 ")
                        .append(String.valueOf(dayPrice))
                        .append(" 元")
                        .toString());
            }
            if (null != activity.vipPrice.vip_2_year) {
                VipPriceDO.PriceDO vip_2_year = activity.vipPrice.vip_2_year;
                ApiClient.appendAndSetText(vip_2_year.nowPrice,
                        ApiClient.newBuilder("¥ "),
                        activity.twoYearPriceView);
                ApiClient.appendAndSetText(vip_2_year.originalPrice,
                        ApiClient.newBuilder("原价¥ "),
                        activity.twoYearOriginalPriceView);
                // The two-year plan spreads its price over 730 days, that is 2 × 365 with no leap
                // days; the three-year plan below uses 1095, or 3 × 365.
                double dayPrice = AppUtils.divide(vip_2_year.nowPrice,
                        730.0);
                activity.twoYearDayPriceView.setText(ApiClient.newBuilder("每天 ")
                        .append(String.valueOf(dayPrice))
                        .append(" 元")
                        .toString());
            }
            if (null != activity.vipPrice.vip_3_year) {
                VipPriceDO.PriceDO vip_3_year = activity.vipPrice.vip_3_year;
                ApiClient.appendAndSetText(vip_3_year.nowPrice,
                        ApiClient.newBuilder("¥ "),
                        activity.threeYearPriceView);
                ApiClient.appendAndSetText(vip_3_year.originalPrice,
                        ApiClient.newBuilder("原价¥ "),
                        activity.threeYearOriginalPriceView);
                double dayPrice = AppUtils.divide(vip_3_year.nowPrice,
                        1095.0);
                activity.threeYearDayPriceView.setText(ApiClient.newBuilder("每天 ")
                        .append(String.valueOf(dayPrice))
                        .append(" 元")
                        .toString());
            }
            // Runs only when a price object arrived, after every present plan is filled in; the
            // one-year plan's layout is clicked in code so its click listener runs without user
            // input.
            activity.oneYearVipLayout.performClick();
        }
    }

    @Override
    public void onFial(int error_code, String msg) {
        activity.loadingDialog.dismiss();
        ToastUtil.showToast(msg);
    }
}
