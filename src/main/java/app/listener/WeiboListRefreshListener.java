/*
 * Maps RefreshRecyclerView refresh and load-more events onto WeiboListActivity's pageIndex and
 * loadWeiboList; refresh passes true and load-more passes false.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.WeiboListActivity;

/** 微博列表刷新监听器 */
public class WeiboListRefreshListener implements RefreshRecyclerView.RefreshListener {

    public final WeiboListActivity activity;

    public WeiboListRefreshListener(WeiboListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        activity.loadWeiboList(true);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before loading, so after a refresh one load-more requests index 1.
        activity.pageIndex++;
        activity.loadWeiboList(false);
    }
}
