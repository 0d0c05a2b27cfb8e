/*
 * Pages MobileSearchDetaiNewActivity's results from RefreshNewRecyclerView events: refresh reloads
 * from pageIndex 0, and load-more advances pageIndex only for VIP users.
 */
package app.listener;

import app.common.AppUtils;
import app.dialog.VipDialog;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.ui.MobileSearchDetaiNewActivity;

public class MobileSearchDetailRefreshListener implements RefreshNewRecyclerView.RecyclerRefreshListener {

    public final MobileSearchDetaiNewActivity activity;

    public MobileSearchDetailRefreshListener(MobileSearchDetaiNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        // Non-VIP users get a VipDialog instead, and pageIndex is left as it was.
        if (!AppUtils.isVipUser()) {
            new VipDialog(activity.activity).show();
            return;
        }

        activity.pageIndex++;
        activity.loadData(true);
    }
}
