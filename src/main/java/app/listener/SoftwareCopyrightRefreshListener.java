package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.SearchSoftWareCopyRightActivity;

public class SoftwareCopyrightRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final SearchSoftWareCopyRightActivity activity;

    public SoftwareCopyrightRefreshListener(SearchSoftWareCopyRightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page=0;
        SearchSoftWareCopyRightActivity.search(activity,false);
    }

    @Override
    public void onLoadMore() {
        activity.page++;
        // Refresh passes false and load-more passes true.
        SearchSoftWareCopyRightActivity.search(activity,true);
    }
}
