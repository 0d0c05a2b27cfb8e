/*
 * Drives paging of the court notice list. Pull-to-refresh restarts at pageNo 0 and calls
 * loadData(false); load-more advances pageNo by one and calls loadData(true).
 */
package app.listener;

import com.jallavio.huoyancha.ui.CourtNoticeListActivity;

public class CourtNoticeRefreshListener implements com.privevia.assemble.widget.RefreshRecyclerView.RefreshListener {
    public final CourtNoticeListActivity activity;

    public CourtNoticeRefreshListener(CourtNoticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        activity.pageNo = 0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        // 加载更多
        activity.pageNo++;
        // pageNo is raised before loadData runs; after a refresh, two load-mores ask for pages 1
        // and 2.
        activity.loadData(true);
    }
}
