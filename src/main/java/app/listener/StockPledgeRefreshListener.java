package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.StockPledgeListActivity;

/**
 * Paging for the stock-pledge list: refresh restarts at page 0, load-more asks for the next page.
 */
public class StockPledgeRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final StockPledgeListActivity activity;
    public StockPledgeRefreshListener(StockPledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.loadData(true);
    }
}
