/*
 * Forwards a pull-to-refresh gesture from the SwipeRefreshLayout to the refreshListener of the
 * wrapped RefreshNewRecyclerView, read afresh at each refresh.
 */
package lib.assemble.base.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privevia.assemble.widget.RefreshNewRecyclerView;

/**
 * Pull-to-refresh of a RefreshNewRecyclerView, passed on to its listener.
 */
public class RefreshNewRecyclerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final RefreshNewRecyclerView view;

    public RefreshNewRecyclerRefreshListener(RefreshNewRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        // With no listener set yet, the gesture is simply ignored.
        if (view.refreshListener != null) {
            view.refreshListener.onRefresh();
        }
    }
}
