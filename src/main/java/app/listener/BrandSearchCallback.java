/*
 * Receives one page of brand search results and writes it into SearchBrandActivity: the total
 * count, the adapter rows, the refresh footer and the loading views. The append flag is fixed when
 * the callback is built and decides whether the page goes after the current rows or replaces them,
 * so a fresh search and a next-page load each need their own instance.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ESPageCompanyBrandDO;
import com.jallavio.huoyancha.ui.SearchBrandActivity;

public class BrandSearchCallback implements Api.Callback {

    private final SearchBrandActivity activity;
    private final boolean append;

    public BrandSearchCallback(SearchBrandActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override
    public void OnSuccess(Object o) {
        ESPageCompanyBrandDO data = (ESPageCompanyBrandDO) o;

        activity.refreshView.stopRefreshing();
        activity.countView.setText(String.valueOf(data.totalSize));
        // 加载下一页
        if (append) {
            activity.adapter.addList(data.list);
        } else {
            activity.adapter.setList(data.list);
        }

        activity.refreshView.stopRefreshing();
        // 是否还有下一页
        if (activity.adapter.getItemCount() >= data.totalSize) {
            activity.refreshView.setFooterStatus(3);
        } else {
            activity.refreshView.setFooterStatus(2);
        }
        activity.loadingDialog.dismiss();
        activity.descLayout.setVisibility(View.GONE);
    }

    /**
     * Failure leaves the rows and count as they were and shows no message; it only resets the
     * refresh, dialog and description views.
     */
    @Override
    public void onFial(int code, String msg) {

        activity.refreshView.stopRefreshing();
        activity.loadingDialog.dismiss();
        activity.refreshView.stopRefreshing();
        activity.descLayout.setVisibility(View.GONE);
    }
}
