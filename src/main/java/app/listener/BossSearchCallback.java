/*
 * Handles the reply to a boss search for SearchBossActivity. On success it shows the total count,
 * fills or extends the adapter, sets the list footer and closes the loading dialog. On failure it
 * only stops the refresh indicator and closes the dialog.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ESPageCompanyGongshangDO;
import com.jallavio.huoyancha.ui.SearchBossActivity;

public class BossSearchCallback implements Api.Callback {

    public final SearchBossActivity activity;
    /**
     * When true, the received page is appended to the adapter; when false, it replaces the current
     * items.
     */
    public final boolean loadMore;

    public BossSearchCallback(SearchBossActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void OnSuccess(Object arg0) {
        ESPageCompanyGongshangDO data = (ESPageCompanyGongshangDO) arg0;
        activity.refreshRecyclerView.stopRefreshing();
        activity.countText.setText(String.valueOf(data.totalSize));
        // A total of exactly 10000 is shown as "10000+" instead of the bare number.
        if (data.totalSize == 10000) {
            activity.countText.setText(data.totalSize + "+");
        }
        if (loadMore) {
            activity.adapter.appendItems(data.list);
        } else {
            activity.adapter.setItems(data.list);
        }
        activity.refreshRecyclerView.stopRefreshing();

        // Footer status is 3 once the adapter holds at least totalSize items, else 2; e.g. 20 of
        // 25 loaded gives 2.
        if (activity.adapter.getItemCount() >= data.totalSize) {
            activity.refreshRecyclerView.setFooterStatus(3);
        } else {
            activity.refreshRecyclerView.setFooterStatus(2);
        }
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onFial(int arg0, String arg1) {
        activity.refreshRecyclerView.stopRefreshing();
        activity.loadingDialog.dismiss();
        activity.refreshRecyclerView.stopRefreshing();
    }

}
