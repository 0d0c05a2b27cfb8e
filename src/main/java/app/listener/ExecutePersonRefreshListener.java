package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.ExecutePersonListActivity;

/**
 * Paging for the execute-person list (true appends the page): refresh restarts at page 0, load-more asks for the next page.
 */
public class ExecutePersonRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final ExecutePersonListActivity activity;
    public ExecutePersonRefreshListener(ExecutePersonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadExecutePersonList(false);
    }

    @Override
    public void onLoadMore() {
        activity.pageNum++;
        activity.loadExecutePersonList(true);
    }
}
