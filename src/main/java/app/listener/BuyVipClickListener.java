/*
 * Handles the buy-membership button. After an analytics event is logged, a logged-in user goes
 * straight to VipCenterActivity.startPay. Anyone else gets a login prompt toast and is sent to the
 * login screen.
 */
package app.listener;

import android.view.View;

import lib.core.base.util.ToastUtil;
import app.common.AppUtils;
import app.common.stats.Analytics;
import app.excel.LoginLauncher;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.LoginBaseActivity;
import com.jallavio.huoyancha.ui.VipCenterActivity;

public class BuyVipClickListener implements View.OnClickListener {
  public final VipCenterActivity activity;

  public BuyVipClickListener(VipCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Analytics.logEvent("点击了 购买会员按钮");
    if (AppUtils.isLoggedIn()) {
      VipCenterActivity.startPay(activity);
    } else {
      ToastUtil.show("请先登录");
      // The login callback resumes the purchase, so a user who logs in here reaches payment
      // without tapping the button again.
      LoginLauncher.launchLogin(activity, new LoginBaseActivity.LoginCallback() {
        @Override
        public void onLoggedIn(UserDO data) {
          VipCenterActivity.startPay(activity);
        }
      });
    }
  }
}
