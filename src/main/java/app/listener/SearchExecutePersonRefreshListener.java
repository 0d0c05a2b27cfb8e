/*
 * Drives the execute-person search paging by setting pageIndex and then calling the static
 * SearchExecutePersonActivity.search.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.SearchExecutePersonActivity;

public class SearchExecutePersonRefreshListener implements RefreshRecyclerView.RefreshListener {

    private final SearchExecutePersonActivity activity;

    public SearchExecutePersonRefreshListener(SearchExecutePersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh starts again at page 0 and passes false, while load more advances one page and
        // passes true. pageIndex is updated before search runs.
        activity.pageIndex = 0;
        SearchExecutePersonActivity.search(activity, false);
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        SearchExecutePersonActivity.search(activity, true);
    }

}
