/*
 * Pages SearchBossActivity's results from RefreshNewRecyclerView events by resetting or advancing
 * its shared pageIndex and then calling the static search method.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.ui.SearchBossActivity;

public class SearchBossRefreshListener implements RefreshNewRecyclerView.RecyclerRefreshListener {

    public final SearchBossActivity activity;

    public SearchBossRefreshListener(SearchBossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        SearchBossActivity.search(activity, false);
    }

    @Override
    public void onLoadMore() {
        // pageIndex changes before search, so anything reading it during the call sees the new
        // page.
        activity.pageIndex++;
        SearchBossActivity.search(activity, true);
    }
}
