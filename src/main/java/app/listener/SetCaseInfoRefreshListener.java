package app.listener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.ui.SetCaseInfoListActivity;

/**
 * 案件信息刷新监听对象
 *
 */
public class SetCaseInfoRefreshListener
    implements RefreshRecyclerView.RefreshListener { // 刷新监听
  public final SetCaseInfoListActivity activity;

  public SetCaseInfoRefreshListener(SetCaseInfoListActivity activity) {
    this.activity = activity;
  }

  /**
   * Refresh returns to page 0 and reloads with true (replace). Load more steps pageIndex first,
   * then loads with false (append).
   */
  @Override
  public void onRefresh() {
    activity.pageIndex = 0;
    activity.loadData(true);
  }

  @Override
  public void onLoadMore() {
    activity.pageIndex++;
    activity.loadData(false);
  }
}
