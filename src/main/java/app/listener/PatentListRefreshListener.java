/*
 * Drives paging of the patent list: pull-to-refresh resets the activity's pageNum to zero and
 * reloads with false, while load-more increments pageNum and calls loadData with true.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.PatentListActivity;

public class PatentListRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final PatentListActivity activity;

    public PatentListRefreshListener(PatentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        activity.pageNum++;
        activity.loadData(true);
    }
}
