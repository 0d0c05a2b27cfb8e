/*
 * Shows a menu for the company search results. When export is chosen, non-VIP users get the
 * membership dialog. VIP users start an Excel export of the current searchJson while a
 * LoadingDialog2 is showing. ExportExcelCallback receives that dialog along with the activity.
 */
package app.listener;

import android.view.View;

import lib.common.loading.LoadingDialog2;
import app.common.AppUtils;
import app.common.stats.Analytics;
import app.dialog.MenuDialog;
import app.dialog.VipDialog;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.ui.CompanySearchResultActivity;

public class CompanyExportClickListener implements View.OnClickListener {
  public final CompanySearchResultActivity activity;

  public CompanyExportClickListener(CompanySearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The menu and the VIP dialog are built on hostActivity, while the loading dialog is built on
    // the result activity itself.
    MenuDialog menuDialog = new MenuDialog(activity.hostActivity);
    menuDialog.listener = new MenuDialog.MenuListener() {
      @Override
      public void onExportClick() {
        CompanySearchResultActivity resultActivity = activity;
        Analytics.logEvent("点击了 企业数据 导出按钮");
        if (AppUtils.isVipUser() == false) { // 非会员
          VipDialog dialog = new VipDialog(resultActivity.hostActivity);
          dialog.show();
        } else { // 会员用户
          LoadingDialog2 dialog = new LoadingDialog2(resultActivity);
          dialog.messageView.setText("正在导出.... 请勿中断");
          dialog.show();
          new Api().exportCompanyGongshangExcel(activity.searchJson,
              new ExportExcelCallback(activity, dialog));
        } // endif
      }
    };
    menuDialog.show();
  }
}
