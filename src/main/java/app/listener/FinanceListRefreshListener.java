package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.FinanceListActivity;

public class FinanceListRefreshListener implements RefreshRecyclerView.RefreshListener {

    private final FinanceListActivity activity;

    public FinanceListRefreshListener(FinanceListActivity activity) {
        this.activity = activity;
    }

    /**
     * Refresh resets pageNum to 0 and passes true (replace). Load more increments pageNum
     * and passes false (append).
     */
    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadFinanceList(true);
    }

    @Override
    public void onLoadMore() {
        activity.pageNum++;
        activity.loadFinanceList(false);
    }

}
