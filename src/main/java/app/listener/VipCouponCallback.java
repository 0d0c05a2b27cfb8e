/*
 * Handles a coupon-code lookup for VipCenterActivity. A returned coupon is stored as
 * selectedCoupon, its code and amount fill the now visible coupon row, and the buy button text is
 * refreshed. A null result or an error only shows a toast.
 */
package app.listener;

import android.view.View;

import lib.core.base.util.ToastUtil;
import app.helper.ApiClient;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.CouponDO;
import com.jallavio.huoyancha.ui.VipCenterActivity;

public class VipCouponCallback implements Api.Callback {
  public final VipCenterActivity activity;

  public VipCouponCallback(VipCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void OnSuccess(Object data) {
    CouponDO coupon = (CouponDO) data;
    if (coupon != null) {
      activity.selectedCoupon = coupon;
      activity.couponTextLayout.setVisibility(View.VISIBLE);
      activity.couponCodeView.setText(coupon.code);
      // The amount reads "¥ " followed by String.valueOf(coupon.money). updateBuyButtonText runs
      // only after selectedCoupon is assigned.
      activity.couponMoneyView.setText(ApiClient.newStringBuilder("¥ ")
          .append(String.valueOf(coupon.money))
          .toString());
      activity.updateBuyButtonText();
    } else {
      ToastUtil.show("优惠码不正确");
    }
  }

  @Override
  public void onFial(int code, String message) {
    ToastUtil.show(message);
  }
}
