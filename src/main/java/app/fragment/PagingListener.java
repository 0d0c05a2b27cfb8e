/*
 * Drives paging for the result list. A pull-to-refresh resets pageNum to 0 and searches without
 * appending.
 */
package app.fragment;

import com.privevia.assemble.widget.RefreshNewRecyclerView;

public class PagingListener implements RefreshNewRecyclerView.OnRefreshListener {
    public final NearbySearchFragment owner;

    public PagingListener(NearbySearchFragment nearbySearchFragment) {
        this.owner = nearbySearchFragment;
    }

    @Override
    public void onRefresh() {
        this.owner.pageNum = 0;
        this.owner.search(false);
    }

    @Override
    public void onLoadMore() {
        // pageNum is incremented before search(true), so the request asks for the next page, e.g.
        // page 1 after page 0.
        ++this.owner.pageNum;
        this.owner.search(true);
    }
}
