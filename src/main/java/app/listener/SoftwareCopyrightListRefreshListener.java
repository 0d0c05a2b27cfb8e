package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.SoftwareCopyrightListActivity;

public class SoftwareCopyrightListRefreshListener implements RefreshRecyclerView.RefreshListener {

    public final SoftwareCopyrightListActivity activity;

    public SoftwareCopyrightListRefreshListener(SoftwareCopyrightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex=0;
        // Note the flag order: true on refresh and false on load-more, the reverse of the pledge
        // and court notice listeners.
        activity.loadData(true);
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.loadData(false);
    }
}
