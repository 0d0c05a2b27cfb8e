/*
 * Bridges a location-permission answer to LocationHelper. A grant starts one location fix that is
 * delivered to listener. A denial only shows a toast asking the user to choose a region by hand.
 */
package app.base.location;

import android.app.Activity;

import com.amap.api.location.AMapLocationListener;

import app.common.AppUtils;
import app.common.permission.PermissionCallback;

/** Location permission answer: when granted, the helper locates once and reports to the listener. */
public class LocationPermissionCallback implements PermissionCallback {
    public final LocationHelper helper;
    public final Activity activity;
    public final AMapLocationListener listener;

    public LocationPermissionCallback(LocationHelper helper, Activity activity, AMapLocationListener listener) {
        this.helper = helper;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        helper.startLocation(listener);
    }

    @Override
    public void onDenied() {
        AppUtils.showToast("未获得定位权限，请手动选择地区");
    }
}
