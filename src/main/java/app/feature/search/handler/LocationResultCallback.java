/*
 * Takes an AMap location fix and makes its city the map search's selected area. The city code and
 * name go to the activity's fields, and the name is shown in locationView.
 */
package app.feature.search.handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.jallavio.huoyancha.ui.MapSearchActivity;

/** Location fix on the map merchant search: the located city becomes the search area. */
public class LocationResultCallback implements AMapLocationListener {
    public final MapSearchActivity activity;

    public LocationResultCallback(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null fix or a nonzero error code leaves the previous city selection untouched.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        activity.selectedCityCode = location.getCityCode();
        activity.selectedCityName = location.getCity();
        activity.locationView.setText(location.getCity());
    }
}
