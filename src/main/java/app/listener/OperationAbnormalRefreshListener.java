package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.OperationAbnormalListActivity;

/**
 * Paging for the operation-abnormal list: refresh restarts at page 0, load-more asks for the next page.
 */
public class OperationAbnormalRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final OperationAbnormalListActivity activity;
    public OperationAbnormalRefreshListener(OperationAbnormalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        activity.pageNum++;
        activity.loadData(true);
    }
}
