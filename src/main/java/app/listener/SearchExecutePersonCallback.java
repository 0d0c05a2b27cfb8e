/*
 * Applies one page of execute-person search results to SearchExecutePersonActivity. It shows the
 * total count and either replaces or appends the adapter data, depending on append. It then stops
 * the refresh spinner, sets the footer status and dismisses the loading dialog.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ESPageCompanyExecutePersonDO;
import com.jallavio.huoyancha.ui.SearchExecutePersonActivity;

public class SearchExecutePersonCallback implements Api.Callback {
  public final SearchExecutePersonActivity activity;

  public final boolean append;

  public SearchExecutePersonCallback(SearchExecutePersonActivity activity,
      boolean append) {
    this.activity = activity;
    this.append = append;
  }

  @Override
  public void OnSuccess(Object data) {
    ESPageCompanyExecutePersonDO result = (ESPageCompanyExecutePersonDO) data;
    activity.refreshLayout.setHasContent(true);

    activity.countView.setText(String.valueOf(result.totalSize));

    if (append) {
      activity.adapter.addData(result.list);
    } else {
      activity.adapter.setData(result.list);
    }
    activity.refreshLayout.stopRefreshing(); //停止刷新
    // The footer status is 3 once the adapter holds at least totalSize items, else 2. With
    // totalSize 25, a first page of 20 gives 2, and appending the last 5 reaches 25, giving 3.
    if (activity.adapter.getItemCount() >= result.totalSize) {
      activity.refreshLayout.setFooterStatus(3);//则加载更多部分文字改变
    } else {
      activity.refreshLayout.setFooterStatus(2);//则加载更多部分文字改变
    }
    activity.loadingDialog.dismiss();
    activity.emptyDescView.setVisibility(View.GONE);
  }

  /**
   * On failure the list is marked as having no content, and the dialog and spinner are cleared as
   * on success.
   */
  @Override
  public void onFial(int errno, String data) {
    activity.refreshLayout.setHasContent(false);
    activity.loadingDialog.dismiss();
    activity.refreshLayout.stopRefreshing(); //停止刷新
    activity.emptyDescView.setVisibility(View.GONE);
  }
}
