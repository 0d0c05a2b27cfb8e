/*
 * Stores the province, city and county chosen on the area picker into the map search activity, and
 * labels its location view with the most specific of them.
 */
package app.listener;

import com.jallavio.huoyancha.api.ProvinceGaodeDO;
import com.jallavio.huoyancha.ui.MapSearchActivity;
import com.jallavio.huoyancha.ui.SelectGaodeCityActivity;

/**
 * Takes the area picked on the region screen into the map search, which then searches there.
 */
public class SelectCityListener implements SelectGaodeCityActivity.CityCallback {
    public final MapSearchActivity activity;

    public SelectCityListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCitySelected(ProvinceGaodeDO province, ProvinceGaodeDO.City city, ProvinceGaodeDO.County county) {
        activity.selectedProvince = province;
        activity.selectedCity = city;
        activity.selectedCounty = county;
        // The flag is set even when all three arguments are null.
        activity.isAreaSelected = true;
        // The county name wins, then the city, then the province, else an empty label; e.g. a
        // province and city with no county shows the city name.
        activity.locationView.setText(county != null ? county.name : city != null ? city.name : province != null ? province.name : "");
    }
}
