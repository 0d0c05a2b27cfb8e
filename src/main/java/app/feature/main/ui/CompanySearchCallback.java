/*
 * Applies one result page to FindActivity's list, total label and footer. The caller's isRefresh
 * flag decides whether the page replaces or extends the adapter's rows. Success and failure both
 * stop the refresh spinner and dismiss the loading dialog.
 */
package app.feature.main.ui;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.CompanyBaseDO;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;
import com.jallavio.huoyancha.ui.FindActivity;

import app.common.AppUtils;

/**
 * One page of FindActivity's company search: replaces (refresh) or appends the rows, shows the total.
 */
public class CompanySearchCallback implements Api.Callback {

    public final FindActivity activity;
    public final boolean isRefresh;

    public CompanySearchCallback(FindActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void OnSuccess(Object arg0) {
        PageCompanyChildDetailDO<CompanyBaseDO> data = (PageCompanyChildDetailDO<CompanyBaseDO>) arg0;
        if (isRefresh) {
            activity.adapter.setData(data.list);
        } else {
            activity.adapter.addData(data.list);
        }
        // A total of exactly 10000 is shown as "10000+"; any other total, such as 125, is shown as
        // is.
        activity.tvTotalSize.setText(data.totalSize == 10000 ? data.totalSize + "+" : String.valueOf(data.totalSize));
        // Footer status 3 once the adapter holds at least totalSize rows, otherwise 2; with 40 of
        // 125 rows loaded this gives 2, and with 125 of 125 it gives 3.
        activity.refreshRecyclerView.setFooterStatus(activity.adapter.getDataSize() >= data.totalSize ? 3 : 2);
        activity.refreshRecyclerView.stopRefreshing();
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onFial(int code, String msg) {
        AppUtils.showShortToast(msg);
        activity.refreshRecyclerView.stopRefreshing();
        activity.loadingDialog.dismiss();
    }
}
