/*
 * Applies a province-and-city choice from a two-level picker to MobileSearchActivity. It updates
 * the visible label and the stored city name, city code and province code.
 */
package app.listener;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.jallavio.huoyancha.ui.MobileSearchActivity;

public class MobileCitySelectListener implements OnOptionsSelectListener {
  public final MobileSearchActivity activity;

  public MobileCitySelectListener(MobileSearchActivity activity) {
    this.activity = activity;
  }

  /**
   * cities is indexed like provinces: options1 picks the province and option2 a city within
   * cities.get(options1). For example, 2 and 0 label provinces[2]'s text followed by
   * cities[2][0]'s city.
   */
  @Override
  public void onOptionsSelect(int options1, int option2, int options3, View v) {
    //返回的分别是三个级别的选中位置
    String tx = activity.provinces.get(options1).getPickerViewText()
        + activity.cities.get(options1).get(option2).getCity();
    activity.cityText.setText(tx);
    activity.cityText.setTextColor(Color.BLACK);

    activity.cityName = activity.cities.get(options1).get(option2).getCity();
    activity.cityCode = String.valueOf(activity.cities.get(options1).get(option2).getCity_code());
    activity.provinceCode =
        activity.provinces.get(options1).getProvince_code();
  }
}
