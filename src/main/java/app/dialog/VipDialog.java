/*
 * Shows a centered VIP promotion dialog and logs an analytics event each time its content is
 * created. The buy button opens VipCenterActivity directly for a logged-in user. Otherwise it
 * launches login with a VipLoginCallback, which opens the VIP center once login succeeds.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.excel.LoginLauncher;

import app.common.stats.Analytics;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.ui.VipCenterActivity;

import app.common.AppUtils;

public class VipDialog extends Dialog {

  public VipDialog(Context context) {
    super(context, R.style.MyDialog);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_vip_layout);

    Analytics.logEvent("打开了 会员弹窗");

    // Login state is checked at tap time, not when the dialog was built, so a login that finishes
    // while the dialog is open is taken into account.
    findViewById(R.id.iv_buy).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(AppUtils.isLoggedIn()){
          VipCenterActivity.start(getContext());
        }else{
          LoginLauncher.launchLogin(getContext(), new VipLoginCallback(VipDialog.this));
        }
      }
    });
  }

  public void show() {
    super.show();
    // Uses the same centered, full-width sizing with 24dp padding as the coupon dialog, applied
    // after super.show().
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.gravity = Gravity.CENTER;
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    getWindow().getDecorView().setPadding(AppUtils.dpToPx(24), 0, AppUtils.dpToPx(24), 0);
    getWindow().setAttributes(lp);
  }

}
