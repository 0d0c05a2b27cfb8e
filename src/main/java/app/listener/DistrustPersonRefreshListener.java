/*
 * Links the refresh list's gestures to paging on the distrust-person list. Pull-to-refresh resets
 * pageNum to 0 and load-more adds one, and each then calls loadList.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.DistrustPersonListActivity;

public class DistrustPersonRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final DistrustPersonListActivity activity;

    public DistrustPersonRefreshListener(DistrustPersonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum=0;
        // Refresh passes true and load-more passes false.
        activity.loadList(true);
    }

    @Override
    public void onLoadMore() {
        activity.pageNum=activity.pageNum + 1;
        activity.loadList(false);
    }
}
