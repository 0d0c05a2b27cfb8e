package app.listener;

import com.jallavio.huoyancha.ui.SearchProductCopyRightActivity;

public class ProductCopyRightRefreshListener implements com.privevia.assemble.widget.RefreshRecyclerView.RefreshListener {
    public final SearchProductCopyRightActivity activity;

    public ProductCopyRightRefreshListener(SearchProductCopyRightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        activity.pageIndex = 0;
        SearchProductCopyRightActivity.search(activity, false);
    }

    @Override
    public void onLoadMore() {
        // 加载更多
        activity.pageIndex++;
        // The index changes before search is called, so the first load-more after a refresh uses
        // index 1.
        SearchProductCopyRightActivity.search(activity, true);
    }
}
