package lib.assemble.base.widget;

import com.privevia.assemble.widget.RefreshFooterView;
import com.privevia.assemble.widget.RefreshRecyclerView;

/**
 * Links a RefreshRecyclerView's footer to the list, so a footer tap loads the next page.
 */
public class RefreshRecyclerFooterClickListener implements RefreshFooterView.OnViewClickListener {
    public final RefreshRecyclerView view;

    public RefreshRecyclerFooterClickListener(RefreshRecyclerView view) {
        this.view = view;
    }
}
