/*
 * Chains two loads on the data-label picker. Trades fill the trade column first, and only after
 * that succeeds is the province list requested and put into the province column. Either failure
 * hides the loading dialog and shows the server's message as a toast.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.BusinessCityDO;
import com.jallavio.huoyancha.api.BusinessTradeDO;
import com.jallavio.huoyancha.ui.BusinessLabelActivity;

import java.util.List;

import app.common.AppUtils;
import app.helper.ApiClient;

/** Trades on the data-label picker; then the province column is loaded (empty province = all provinces). */
public class TradeListCallback implements Api.Callback<List<BusinessTradeDO>> {
  public final BusinessLabelActivity activity;

  public TradeListCallback(BusinessLabelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void OnSuccess(List<BusinessTradeDO> trades) {
    activity.loadingDialog.dismiss();
    activity.tradeAdapter.setData(trades);
    // This request starts only inside the trade success path, so a trade failure leaves the
    // province column unloaded.
    ApiClient.createApi(activity.loadingDialog).searchBusinessCity("", "", new Api.Callback<List<BusinessCityDO>>() {
      @Override
      public void OnSuccess(List<BusinessCityDO> provinces) {
        activity.loadingDialog.dismiss();
        activity.provinceAdapter.setData(provinces);
      }

      @Override
      public void onFial(int code, String msg) {
        activity.loadingDialog.dismiss();
        AppUtils.showToast(msg);
      }
    });
  }

  @Override
  public void onFial(int code, String msg) {
    activity.loadingDialog.dismiss();
    AppUtils.showToast(msg);
  }
}
