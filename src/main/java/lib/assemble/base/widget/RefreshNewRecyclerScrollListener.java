package lib.assemble.base.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privevia.assemble.widget.RefreshNewRecyclerView;

/**
 * When the footer row of a RefreshNewRecyclerView scrolls into view while it says "more",
 * the footer switches to loading and the next page is asked for.
 */
public class RefreshNewRecyclerScrollListener extends RecyclerView.OnScrollListener {
    private final RefreshNewRecyclerView view;

    public RefreshNewRecyclerScrollListener(RefreshNewRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            view.lastPosition = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        if (dy > 0 && view.adapter != null && view.lastPosition == view.adapter.getItemCount() - 1) {
            view.loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        view.lastStatus = newState;
    }
}
