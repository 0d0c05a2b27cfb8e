package app.listener;

import com.jallavio.huoyancha.ui.MapSearchActivity;
import com.jallavio.huoyancha.ui.SelectGaodeCityActivity;

/**
 * Only keeps the map activity. It declares no methods of its own.
 */
public class SelectCityListener implements SelectGaodeCityActivity.CitySelectCallback {
    public final MapSearchActivity activity;

    public SelectCityListener(MapSearchActivity activity) {
        this.activity = activity;
    }
}
