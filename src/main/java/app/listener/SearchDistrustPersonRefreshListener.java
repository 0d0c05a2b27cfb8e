/*
 * Pages the distrust-person search: refresh sets the activity's pageIndex back to zero and calls
 * the static search with false, while load-more increments pageIndex and calls it with true. The
 * index is changed before search is called in both cases.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.SearchDistrustPersonActivity;

public class SearchDistrustPersonRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final SearchDistrustPersonActivity activity;
    public SearchDistrustPersonRefreshListener(SearchDistrustPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        SearchDistrustPersonActivity.search(activity, false);
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        SearchDistrustPersonActivity.search(activity, true);
    }
}
