/*
 * Re-centres the nearby-place search when the map stops moving. The camera target becomes
 * searchCenter, currentPage goes back to 0, and searchPois runs for the new centre.
 */
package app.main.module.core;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.jallavio.huoyancha.ui.MapNearbySelectActivity;

/** Map moved on the point picker: the new centre is searched around. */
public class CameraChangeListener implements AMap.OnCameraChangeListener {
    public final MapNearbySelectActivity activity;

    public CameraChangeListener(MapNearbySelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Movement in progress is ignored; only the finish event below starts a search.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        activity.searchCenter = new LatLonPoint(position.target.latitude, position.target.longitude);
        // With the page reset to 0, PoiSearchResultListener replaces the list instead of appending
        // to it.
        activity.currentPage = 0;
        MapNearbySelectActivity.searchPois(activity);
    }
}
