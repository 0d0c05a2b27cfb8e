package app.listener;

import com.jallavio.huoyancha.ui.CopyrightPledgeListActivity;

public class CopyrightPledgeRefreshListener implements com.privevia.assemble.widget.RefreshRecyclerView.RefreshListener{

    public final CopyrightPledgeListActivity activity;

    public CopyrightPledgeRefreshListener(CopyrightPledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = 0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        // The page is bumped before loading, so after a refresh two load-mores request pages 1 and
        // 2.
        activity.pageNo++;
        activity.loadData(true);
    }
}
