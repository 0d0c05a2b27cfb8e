/*
 * Maps pull-to-refresh and load-more on the company search list to search calls, first resetting
 * or advancing the activity's page index.
 */
package app.listener;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.ui.SearchCompanyActivity;

public class CompanySearchRefreshListener implements RefreshNewRecyclerView.RecyclerRefreshListener {

  public final SearchCompanyActivity activity;

  public CompanySearchRefreshListener(SearchCompanyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.pageIndex = 0;
    SearchCompanyActivity.search(activity, false);
  }

  @Override
  public void onLoadMore() {
    // Incremented before searching so that search reads the next page; after two load-mores
    // pageIndex is 2, and a refresh sets it back to 0.
    activity.pageIndex++;
    SearchCompanyActivity.search(activity, true);
  }
}
