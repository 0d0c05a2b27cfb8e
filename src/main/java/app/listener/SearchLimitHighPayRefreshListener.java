/*
 * Pages SearchLimitHighPayActivity. Refresh resets pageIndex to 0 and runs the static search with
 * false. Load more advances pageIndex and runs it with true.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.SearchLimitHighPayActivity;

public class SearchLimitHighPayRefreshListener
        implements RefreshRecyclerView.RefreshListener {
  public final SearchLimitHighPayActivity activity;

  public SearchLimitHighPayRefreshListener(SearchLimitHighPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.pageIndex = 0;
    SearchLimitHighPayActivity.search(activity, false);
  }

  @Override
  public void onLoadMore() {
    activity.pageIndex++;
    SearchLimitHighPayActivity.search(activity, true);
  }
}
