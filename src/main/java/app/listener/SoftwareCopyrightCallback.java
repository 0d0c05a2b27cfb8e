package app.listener;

import android.view.View;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ESPageCompanySoftwareCopyrightDO;
import com.jallavio.huoyancha.ui.SearchSoftWareCopyRightActivity;

/**
 * One page of the software-copyright keyword search: true adds the page to the list, false replaces it.
 */
public class SoftwareCopyrightCallback implements Api.Callback {
  public final SearchSoftWareCopyRightActivity activity;
  public final boolean append;

  public SoftwareCopyrightCallback(SearchSoftWareCopyRightActivity activity, boolean append) {
    this.activity = activity;
    this.append = append;
  }

  @Override
  public void OnSuccess(Object data) {
    ESPageCompanySoftwareCopyrightDO result = (ESPageCompanySoftwareCopyrightDO) data;
    activity.refreshList.setHasContent(true);
    // Only a total of exactly 10000 gets a plus sign: 10000 shows as "10000+", while 9999 shows as
    // "9999".
    activity.countView.setText(result.totalSize == 10000 ? result.totalSize + "+" : String.valueOf(result.totalSize));
    if (append) {
      activity.adapter.addData(result.list);
    } else {
      activity.adapter.setData(result.list);
    }
    activity.refreshList.stopRefreshing();
    // Status 3 when the adapter already holds at least totalSize rows, otherwise 2. For example,
    // 20 rows of 45 gives 2, and 45 of 45 gives 3.
    activity.refreshList.setFooterStatus(activity.adapter.getItemCount() >= result.totalSize ? 3 : 2);
    activity.loadingDialog.dismiss();
    activity.descView.setVisibility(View.GONE);
  }

  @Override
  public void onFial(int errno, String msg) {
    activity.refreshList.setHasContent(false);
    activity.loadingDialog.dismiss();
    activity.refreshList.stopRefreshing();
  }
}
