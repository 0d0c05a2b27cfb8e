/*
 * Drives FindActivity's paging from the refresh list. A pull resets pageNum to defaultIndex and
 * searches with true; a load-more advances pageNum by one and searches with false.
 */
package app.feature.main.ui;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.ui.FindActivity;

/**
 * FindActivity's pull-to-refresh (first page again) and load-more (next page).
 */
public class FindRefreshListener implements RefreshNewRecyclerView.RecyclerRefreshListener {

    public final FindActivity activity;

    public FindRefreshListener(FindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = FindActivity.defaultIndex;
        FindActivity.performSearch(activity, true);
    }

    @Override
    public void onLoadMore() {
        // The increment happens before the request, so pageNum already names the page being
        // fetched.
        activity.pageNum++;
        FindActivity.performSearch(activity, false);
    }
}
