/*
 * Undoes the region picker's selection. The three selected fields go to null, the city and county
 * adapters are emptied, every province loses its tick, and the summary text is redrawn.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.api.ProvinceGaodeDO;
import com.jallavio.huoyancha.ui.SelectGaodeCityActivity;

/** Reset button of the region picker: clears the selection and the city and county columns. */
public class SelectGaodeCityResetListener implements View.OnClickListener {

  public final SelectGaodeCityActivity activity;

  public SelectGaodeCityResetListener(SelectGaodeCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.selectedProvince = null;
    activity.selectedCity = null;
    activity.selectedCounty = null;
    activity.cityAdapter.clear();
    activity.countyAdapter.clear();
    for (ProvinceGaodeDO province : activity.provinceAdapter.dataList) {
      province.isSelect = false;
    }
    // Needed because the isSelect flags were changed directly on the list items; without this call
    // the province rows keep showing their old ticks.
    activity.provinceAdapter.notifyDataSetChanged();
    activity.updateSelectedText();
  }
}
