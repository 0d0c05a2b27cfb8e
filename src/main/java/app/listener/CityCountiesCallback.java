/*
 * Fills the data-label picker's county list with the counties returned for a picked city. The
 * loading dialog is dismissed on both outcomes, and a failure also shows the message as a toast.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.BusinessCityDO;
import com.jallavio.huoyancha.ui.BusinessLabelActivity;

import java.util.List;

import app.common.AppUtils;

/** Counties of the picked city on the data-label picker. */
public class CityCountiesCallback implements Api.Callback<List<BusinessCityDO>> {
  public final BusinessLabelActivity activity;

  public CityCountiesCallback(BusinessLabelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void OnSuccess(List<BusinessCityDO> list) {
    // The dialog is dismissed before the adapter is touched, so it closes even if setData throws.
    activity.loadingDialog.dismiss();
    activity.countyAdapter.setData(list);
  }

  @Override
  public void onFial(int code, String msg) {
    activity.loadingDialog.dismiss();
    AppUtils.showToast(msg);
  }
}
