/*
 * Handles the patent search reply for SearchPatentActivity. On success it shows the total,
 * replaces or extends the adapter's list, sets the footer and closes the loading dialog. The
 * empty-description view is hidden on both success and failure.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ESPageCompanyPatentDO;
import com.jallavio.huoyancha.ui.SearchPatentActivity;

public class PatentListCallback implements Api.Callback {

    public final SearchPatentActivity activity;

    /**
     * True appends the page with addList; false replaces the list with resetList.
     */
    public final boolean loadMore;

    public PatentListCallback(SearchPatentActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void OnSuccess(Object arg0) {
        ESPageCompanyPatentDO data = (ESPageCompanyPatentDO) arg0;
        activity.refreshLayout.stopRefreshing();
        activity.countView.setText(String.valueOf(data.totalSize));
        if (loadMore) {
            activity.adapter.addList(data.list);
        } else {
            activity.adapter.resetList(data.list);
        }
        activity.refreshLayout.stopRefreshing();
        // Footer status is 3 once the adapter holds at least totalSize items, else 2; e.g. 40 of
        // 40 loaded gives 3.
        if (activity.adapter.getItemCount() >= data.totalSize) {
            activity.refreshLayout.setFooterStatus(3);
        } else {
            activity.refreshLayout.setFooterStatus(2);
        }
        activity.loadingDialog.dismiss();
        activity.emptyDescView.setVisibility(View.GONE);
    }

    @Override
    public void onFial(int arg0, String arg1) {
        activity.refreshLayout.stopRefreshing();
        activity.loadingDialog.dismiss();
        activity.refreshLayout.stopRefreshing();
        activity.emptyDescView.setVisibility(View.GONE);
    }

}
