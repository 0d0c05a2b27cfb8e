/*
 * Drives paging for ICPListActivity's refreshable list. Refresh resets pageNum to 0 and calls
 * loadIcpList(false). Load more advances pageNum by one and calls loadIcpList(true).
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.ICPListActivity;

public class ICPListRefreshListener implements RefreshRecyclerView.RefreshListener {
  public final ICPListActivity activity;

  public ICPListRefreshListener(ICPListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.pageNum = 0;
    activity.loadIcpList(false);
  }

  @Override
  public void onLoadMore() {
    activity.pageNum++;
    activity.loadIcpList(true);
  }
}
