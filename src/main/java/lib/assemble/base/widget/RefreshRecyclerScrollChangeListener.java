/*
 * Watches the NestedScrollView around a RefreshRecyclerView and, on a downward scroll that reaches
 * the end of its content, sets footer status 1 and asks the refresh listener for the next page.
 */
package lib.assemble.base.widget;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.privevia.assemble.widget.RefreshRecyclerView;

/**
 * Scrolling a RefreshRecyclerView to the bottom loads the next page while the footer says more.
 */
public class RefreshRecyclerScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    private final RefreshRecyclerView view;

    public RefreshRecyclerScrollChangeListener(RefreshRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View child = v.getChildAt(0);
        // Bottom is reached when scrollY plus the view's height covers the first child's measured
        // height: scrollY 1200 with height 800 meets a 2000-pixel child. scrollY > oldScrollY
        // limits this to downward scrolls.
        boolean atBottom = child != null && scrollY > oldScrollY && scrollY + v.getHeight() >= child.getMeasuredHeight();
        if (atBottom && view.loadMoreEnabled && view.footerView.haveMoreView.getVisibility() == View.VISIBLE && view.refreshListener != null) {
            view.footerView.setStatus(1);
            view.refreshListener.onLoadMore();
        }
    }
}
