package app.listener;

import android.view.View;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ESPageCompanyProductCopyrightDO;
import com.jallavio.huoyancha.ui.SearchProductCopyRightActivity;

import app.common.AppUtils;

public class ProductCopyRightCallback implements Api.Callback {

    private final SearchProductCopyRightActivity activity;
    private final boolean append;

    public ProductCopyRightCallback(SearchProductCopyRightActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override
    public void OnSuccess(Object o) {
        ESPageCompanyProductCopyrightDO pageData = (ESPageCompanyProductCopyrightDO) o;
        activity.refreshLayout.stopRefreshing();
        activity.countView.setText(String.valueOf(pageData.totalSize));
        if (append) {
            activity.adapter.addList(pageData.list);
        } else {
            activity.adapter.setList(pageData.list);
        }

        activity.refreshLayout.stopRefreshing();
        //是否还有更多
        if (activity.adapter.getItemCount() >= pageData.totalSize) {
            activity.refreshLayout.setFooterStatus(3);
        } else {
            activity.refreshLayout.setFooterStatus(2);
        }

        activity.loadingDialog.dismiss();
        activity.emptyDescView.setVisibility(View.GONE);
    }

    /**
     * Failure keeps the current rows and reports msg through AppUtils.showToast.
     */
    @Override
    public void onFial(int code, String msg) {
        activity.refreshLayout.stopRefreshing();
        activity.loadingDialog.dismiss();
        activity.refreshLayout.stopRefreshing();
        activity.emptyDescView.setVisibility(View.GONE);
        AppUtils.showToast(msg);
    }
}
