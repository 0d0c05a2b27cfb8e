/*
 * Pages SearchPatentActivity's results from RefreshRecyclerView events: refresh resets pageIndex
 * to 0 and searches with false, load-more advances it and searches with true.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.SearchPatentActivity;

/** 专利搜索刷新监听器 */
public class SearchPatentRefreshListener implements RefreshRecyclerView.RefreshListener {

    public final SearchPatentActivity activity;

    public SearchPatentRefreshListener(SearchPatentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        SearchPatentActivity.search(activity, false);
    }

    @Override
    public void onLoadMore() {
        // pageIndex changes before search, so anything reading it during the call sees the new
        // page.
        activity.pageIndex++;
        SearchPatentActivity.search(activity, true);
    }
}
