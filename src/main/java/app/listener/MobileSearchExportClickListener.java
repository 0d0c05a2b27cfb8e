/*
 * Opens a MenuDialog from the mobile search detail screen; choosing export shows a VipDialog to
 * non-VIP users or, for VIP users, shows a loading dialog and sends the current search parameters
 * to Api.exportMobileSearch, whose reply goes to MobileSearchExportCallback together with that
 * loading dialog.
 */
package app.listener;

import android.view.View;

import app.common.AppUtils;
import app.dialog.MenuDialog;
import app.dialog.VipDialog;

import lib.common.loading.LoadingDialog2;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.MobileSearchParamDO;
import com.jallavio.huoyancha.ui.MobileSearchDetaiNewActivity;

public class MobileSearchExportClickListener implements View.OnClickListener {

    public final MobileSearchDetaiNewActivity activity;

    public MobileSearchExportClickListener(MobileSearchDetaiNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final MenuDialog dialog = new MenuDialog(activity.activity);
        dialog.listener = new MenuDialog.MenuListener() {
            @Override
            public void onExportClick() {
                MobileSearchDetaiNewActivity searchActivity = activity;
                if (!AppUtils.isVipUser()) {
                    new VipDialog(searchActivity.activity).show();
                } else {
                    LoadingDialog2 loadingDialog = new LoadingDialog2(searchActivity);
                    // The message is set before show so it appears with the dialog.
                    loadingDialog.messageText.setText("正在导出.... 请勿中断");
                    loadingDialog.show();
                    Api api = new Api();
                    // The parameters are read from searchParam at the moment export is chosen, not
                    // when the menu was opened.
                    MobileSearchParamDO param = searchActivity.searchParam;
                    api.exportMobileSearch(param.startCode, param.midCode, param.city_code, param.province_code,
                            param.endCode, param.crop, param.mobileContains,
                            new MobileSearchExportCallback(searchActivity, loadingDialog));
                }
            }
        };
        dialog.show();
    }
}
