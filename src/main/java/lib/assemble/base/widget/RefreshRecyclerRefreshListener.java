/*
 * Forwards a pull-to-refresh gesture to the refreshListener of the wrapped RefreshRecyclerView,
 * looked up at each refresh so a listener set later still receives it.
 */
package lib.assemble.base.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privevia.assemble.widget.RefreshRecyclerView;

/**
 * Pull-to-refresh of a RefreshRecyclerView, passed on to its listener.
 */
public class RefreshRecyclerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final RefreshRecyclerView view;

    public RefreshRecyclerRefreshListener(RefreshRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        // Skipped while no listener is set.
        if (view.refreshListener != null) {
            view.refreshListener.onRefresh();
        }
    }
}
