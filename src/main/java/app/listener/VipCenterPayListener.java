/*
 * Receives the payment outcome for VipCenterActivity. Cancel does nothing and failure shows the
 * error text. Success shows a confirmation toast and then closes the VIP center.
 */
package app.listener;

import lib.core.base.util.ToastUtil;
import com.privevia.user.payment.ui.PayActivity;
import com.jallavio.huoyancha.ui.VipCenterActivity;

public class VipCenterPayListener implements PayActivity.PayCallback {
  public final VipCenterActivity activity;

  public VipCenterPayListener(VipCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPayCancel() {
  }

  @Override
  public void onPayFailed(String errorMsg) {
    ToastUtil.show(errorMsg);
  }

  @Override
  public void onPaySuccess() {
    ToastUtil.show("会员开通成功");
    activity.finish();
  }
}
