/*
 * Pull-to-refresh resets currentPage to 0, and load-more increments it before calling searchPois.
 * PoiSearchResultListener then replaces the list on page 0 and appends on any later page.
 */
package app.main.module.core;

import com.jallavio.huoyancha.ui.MapNearbySelectActivity;
import com.privevia.assemble.widget.RefreshNewRecyclerView;

/** Pull and load-more on the map point picker's place list. */
public class PoiRefreshListener implements RefreshNewRecyclerView.RecyclerRefreshListener {
    public final MapNearbySelectActivity activity;

    public PoiRefreshListener(MapNearbySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.currentPage = 0;
        MapNearbySelectActivity.searchPois(activity);
    }

    @Override
    public void onLoadMore() {
        activity.currentPage++;
        MapNearbySelectActivity.searchPois(activity);
    }
}
