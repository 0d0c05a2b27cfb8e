/*
 * Links the refresh list's gestures to paging on the stock-freeze list. Refresh resets pageIndex
 * to 0 and load-more adds one, and each then calls loadData.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.StockFreezeListActivity;

public class StockFreezeRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final StockFreezeListActivity activity;

    public StockFreezeRefreshListener(StockFreezeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex=0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex=activity.pageIndex + 1;
        // Refresh passes false and load-more passes true.
        activity.loadData(true);
    }
}
