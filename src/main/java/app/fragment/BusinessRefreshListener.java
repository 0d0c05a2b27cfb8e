package app.fragment;

import com.privevia.assemble.widget.RefreshNewRecyclerView;

/** Pull and load-more on the business-leads list: first page again, or the next page appended. */
public class BusinessRefreshListener implements RefreshNewRecyclerView.RecyclerRefreshListener {
    public final BusinessFragment fragment;

    public BusinessRefreshListener(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.currentPage = 0;
        fragment.loadBusiness(false);
    }

    @Override
    public void onLoadMore() {
        fragment.currentPage++;
        fragment.loadBusiness(true);
    }
}
