/*
 * Turns RefreshRecyclerView refresh and load-more events into page requests on BrandListActivity,
 * moving its shared pageIndex before each loadBrands call.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.BrandListActivity;

public class BrandListRefreshListener implements RefreshRecyclerView.RefreshListener {

    public final BrandListActivity activity;

    public BrandListRefreshListener(BrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        activity.loadBrands(false);
    }

    @Override
    public void onLoadMore() {
        // The index is advanced before the load, so after a refresh one load-more requests index
        // 1.
        activity.pageIndex++;
        activity.loadBrands(true);
    }
}
