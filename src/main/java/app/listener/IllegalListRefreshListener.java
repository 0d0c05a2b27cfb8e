package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.IllegalListActivity;

/**
 * Paging for the illegal list (loadData(true) replaces the rows): refresh restarts at page 0, load-more asks for the next page.
 */
public class IllegalListRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final IllegalListActivity activity;
    public IllegalListRefreshListener(IllegalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = 0;
        activity.loadData(true);
    }

    @Override
    public void onLoadMore() {
        activity.pageNo++;
        activity.loadData(false);
    }
}
