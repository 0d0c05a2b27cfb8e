/*
 * Drives the auction list's paging from refresh and load-more gestures by updating the activity's
 * pageIndex before calling loadData.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.AuctionListActivity;

public class AuctionListRefreshListener implements RefreshRecyclerView.RefreshListener {

    private final AuctionListActivity activity;

    public AuctionListRefreshListener(AuctionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh goes back to page 0 and passes false. Load more passes true, the opposite flag
        // sense from FinanceListRefreshListener.
        activity.pageIndex = 0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.loadData(true);
    }

}
