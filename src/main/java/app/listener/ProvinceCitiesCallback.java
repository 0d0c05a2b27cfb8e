/*
 * Handles the city list for a chosen province on BusinessLabelActivity. Both success and failure
 * dismiss the loading dialog first.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.BusinessCityDO;
import com.jallavio.huoyancha.ui.BusinessLabelActivity;

import java.util.List;

import app.common.AppUtils;

/** Cities of the picked province on the data-label picker; the county column empties. */
public class ProvinceCitiesCallback implements Api.Callback<List<BusinessCityDO>> {
  public final BusinessLabelActivity activity;

  public ProvinceCitiesCallback(BusinessLabelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void OnSuccess(List<BusinessCityDO> list) {
    activity.loadingDialog.dismiss();
    activity.cityAdapter.setData(list);
    // Counties shown for a city from the previous province no longer match the new city list. On
    // failure both columns keep their old contents.
    activity.countyAdapter.clear();
  }

  @Override
  public void onFial(int code, String msg) {
    activity.loadingDialog.dismiss();
    AppUtils.showToast(msg);
  }
}
