/*
 * Turns refresh and load-more gestures on the court notice list into loadData calls, passing false
 * for a refresh and true for loading more.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.CourtOpenNoticeListActivity;

public class CourtOpenNoticeRefreshListener implements RefreshRecyclerView.RefreshListener {
    
    public final CourtOpenNoticeListActivity activity;

    public CourtOpenNoticeRefreshListener(CourtOpenNoticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // pageNo is set before loadData so the load sees the new page; a refresh always starts
        // again from page 0.
        activity.pageNo = 0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        activity.pageNo++;
        activity.loadData(true);
    }
}
