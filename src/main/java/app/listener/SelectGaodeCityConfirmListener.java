package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.SelectGaodeCityActivity;

/** Confirm button of the region picker: hands the picked province/city/county to the caller and closes. */
public class SelectGaodeCityConfirmListener implements View.OnClickListener {

  public final SelectGaodeCityActivity activity;

  public SelectGaodeCityConfirmListener(SelectGaodeCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (SelectGaodeCityActivity.cityCallback != null) {
      SelectGaodeCityActivity.cityCallback.onCitySelected(activity.selectedProvince, activity.selectedCity, activity.selectedCounty);
    }
    activity.finish();
  }
}
