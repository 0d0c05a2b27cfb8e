/*
 * Pages ProductCopyrightListActivity's list. Refresh sets pageIndex to 0 and calls
 * loadData(false). Load more increments pageIndex and calls loadData(true).
 * SetCaseInfoRefreshListener passes these flags the other way round.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.ProductCopyrightListActivity;

public class ProductCopyrightRefreshListener implements RefreshRecyclerView.RefreshListener {
  public final ProductCopyrightListActivity activity;

  public ProductCopyrightRefreshListener(ProductCopyrightListActivity activity) {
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
