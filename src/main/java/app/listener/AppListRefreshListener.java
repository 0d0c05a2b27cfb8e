/*
 * Drives paging of the app list: pull-to-refresh resets the activity's pageIndex to zero and
 * reloads with false, while load-more increments pageIndex and calls loadData with true.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.AppListActivity;

public class AppListRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final AppListActivity activity;

    public AppListRefreshListener(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.loadData(true);
    }
}
