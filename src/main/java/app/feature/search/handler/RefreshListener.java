package app.feature.search.handler;

import com.jallavio.huoyancha.ui.MapSearchActivity;
import com.privevia.assemble.widget.RefreshNewRecyclerView;

/** Pull and load-more on the map merchant list: both fetch the next page (pull puts it on top). */
public class RefreshListener implements RefreshNewRecyclerView.RecyclerRefreshListener {
    public final MapSearchActivity activity;

    public RefreshListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex++;
        activity.search(true);
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.search(false);
    }
}
