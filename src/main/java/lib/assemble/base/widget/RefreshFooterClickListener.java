package lib.assemble.base.widget;

import android.view.View;

import com.privevia.assemble.widget.RefreshFooterView;
import com.privevia.assemble.widget.RefreshRecyclerView;

/**
 * Tap on the footer's "load more": the footer shows loading and its owner loads the next page.
 */
public class RefreshFooterClickListener implements View.OnClickListener {
    private final RefreshFooterView footer;

    public RefreshFooterClickListener(RefreshFooterView footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View v) {
        footer.setStatus(1);
        if (footer.clickListener instanceof RefreshRecyclerFooterClickListener) {
            RefreshRecyclerView view = ((RefreshRecyclerFooterClickListener) footer.clickListener).view;
            if (view.refreshListener != null) {
                view.refreshListener.onLoadMore();
            }
        }
    }
}
