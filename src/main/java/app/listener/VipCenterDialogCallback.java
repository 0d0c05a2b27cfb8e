/*
 * Coupon dialog listener for VipCenterActivity that only holds the activity and declares no
 * methods.
 */
package app.listener;

import app.dialog.CouponDialog;
import com.jallavio.huoyancha.ui.VipCenterActivity;

public class VipCenterDialogCallback implements CouponDialog.CouponListener {
  public final VipCenterActivity activity;

  public VipCenterDialogCallback(VipCenterActivity activity) {
    this.activity = activity;
  }
}
