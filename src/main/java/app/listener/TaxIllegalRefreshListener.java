package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.TaxIllegalListActivity;

/**
 * Paging for the tax-illegal list: refresh restarts at page 0, load-more asks for the next page.
 */
public class TaxIllegalRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final TaxIllegalListActivity activity;
    public TaxIllegalRefreshListener(TaxIllegalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.loadData(true);
    }
}
