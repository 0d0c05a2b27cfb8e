/*
 * Receives a page of limit-high-pay companies for SearchLimitHighPayActivity and updates its list,
 * count and refresh footer; isLoadMore decides whether the page is appended or replaces the list,
 * and both success and failure stop refreshing and dismiss the loading dialog.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ESPageCompanyLimitHighPayDO;
import com.jallavio.huoyancha.ui.SearchLimitHighPayActivity;

public class LimitHighPayListCallback implements Api.Callback {

    public final SearchLimitHighPayActivity activity;
    public final boolean isLoadMore;

    public LimitHighPayListCallback(SearchLimitHighPayActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void OnSuccess(Object obj) {
        ESPageCompanyLimitHighPayDO es = (ESPageCompanyLimitHighPayDO) obj;
        activity.refreshLayout.setHasContent(true);
        // The count shows the server's totalSize, not the number of rows loaded so far.
        activity.countView.setText(String.valueOf(es.totalSize));
        if (isLoadMore) {
            activity.adapter.appendItems(es.list);
        } else {
            activity.adapter.setItems(es.list);
        }
        activity.refreshLayout.stopRefreshing();
        // Footer status 3 is chosen once the adapter holds at least totalSize items, otherwise 2;
        // for example 20 loaded of 20 gives 3, and 10 of 25 gives 2.
        if (activity.adapter.getItemCount() >= es.totalSize) {
            activity.refreshLayout.setFooterStatus(3);
        } else {
            activity.refreshLayout.setFooterStatus(2);
        }
        activity.loadingDialog.dismiss();
        activity.emptyDescView.setVisibility(View.GONE);
    }

    @Override
    public void onFial(int code, String msg) {
        activity.refreshLayout.setHasContent(false);
        activity.loadingDialog.dismiss();
        activity.refreshLayout.stopRefreshing();
        activity.emptyDescView.setVisibility(View.GONE);
    }
}
