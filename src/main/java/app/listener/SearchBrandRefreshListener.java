/*
 * Pages the brand search. Pull-to-refresh resets pageIndex to 0 and calls search with false;
 * load-more raises pageIndex by one and calls search with true.
 */
package app.listener;

import com.jallavio.huoyancha.ui.SearchBrandActivity;

public class SearchBrandRefreshListener implements com.privevia.assemble.widget.RefreshRecyclerView.RefreshListener {
    public final SearchBrandActivity activity;

    public SearchBrandRefreshListener(SearchBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        activity.pageIndex = 0;
        SearchBrandActivity.search(activity, false);
    }

    @Override
    public void onLoadMore() {
        // 加载更多
        activity.pageIndex++;
        // The index is raised before search runs; after a refresh, two load-mores use indexes 1
        // and 2.
        SearchBrandActivity.search(activity, true);
    }
}
