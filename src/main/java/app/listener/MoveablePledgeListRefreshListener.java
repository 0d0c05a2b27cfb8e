/*
 * Links the refresh list's gestures to paging on the moveable-pledge list. Refresh resets pageNum
 * to 0 and load-more adds one, and each then calls loadData.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.MoveablePledgeListActivity;

public class MoveablePledgeListRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final MoveablePledgeListActivity activity;

    public MoveablePledgeListRefreshListener(MoveablePledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum=0;
        // Refresh passes false and load-more passes true.
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        activity.pageNum=activity.pageNum + 1;
        activity.loadData(true);
    }
}
