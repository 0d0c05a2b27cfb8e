/*
 * Drives paging of CompanySearchResultActivity from RefreshNewRecyclerView events: refresh wipes
 * the adapter and reloads from pageNo 0, while load-more advances pageNo only for VIP users.
 */
package app.listener;

import app.common.AppUtils;
import app.dialog.VipDialog;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.ui.CompanySearchResultActivity;

public class CompanySearchResultRefreshListener implements RefreshNewRecyclerView.RecyclerRefreshListener {

    public final CompanySearchResultActivity activity;

    public CompanySearchResultRefreshListener(CompanySearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        CompanySearchResultActivity.CompanyResultAdapter adapter = activity.resultAdapter;
        // The old rows are cleared and the adapter notified before reloading, so the list shows
        // empty instead of stale results while the request runs.
        adapter.dataList.clear();
        adapter.notifyDataSetChanged();
        activity.pageNo = 0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        // Only VIP users can page past the first results; others get the VIP dialog and pageNo
        // stays unchanged.
        if (!AppUtils.isVipUser()) {
            new VipDialog(activity.hostActivity).show();
            return;
        }

        activity.pageNo++;
        activity.loadData(true);
    }
}
