/*
 * Maps RefreshRecyclerView refresh and load-more events onto WechatListActivity's pageIndex and
 * loadWechatList; refresh passes true and load-more passes false.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.WechatListActivity;

public class WechatListRefreshListener implements RefreshRecyclerView.RefreshListener {

    public final WechatListActivity activity;

    public WechatListRefreshListener(WechatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        activity.loadWechatList(true);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before loading, so the next page is the one requested.
        activity.pageIndex++;
        activity.loadWechatList(false);
    }
}
