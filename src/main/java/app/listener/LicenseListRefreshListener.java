/*
 * Maps RefreshRecyclerView refresh and load-more events onto LicenseListActivity's pageNo and
 * loadData; refresh passes true and load-more passes false.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.LicenseListActivity;

public class LicenseListRefreshListener implements RefreshRecyclerView.RefreshListener {

    public final LicenseListActivity activity;

    public LicenseListRefreshListener(LicenseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = 0;
        activity.loadData(true);
    }

    @Override
    public void onLoadMore() {
        // pageNo is advanced before loadData, so the next page is the one requested.
        activity.pageNo++;
        activity.loadData(false);
    }
}
