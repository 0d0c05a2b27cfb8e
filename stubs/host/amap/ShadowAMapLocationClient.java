/*
 * Stand-in for the phone's location fix (a Robolectric shadow of the location SDK's
 * AMapLocationClient, registered for the host in src/test/resources/robolectric.properties). The
 * host has no GPS and AMap's location servers can't be had: startLocation hands one fix to the
 * listener the app set, on the main thread, at the latitude and longitude given by the system
 * properties host.latitude and host.longitude, with the province, city and district of the backend
 * stand-in's place nearest to that point as its address. Without those properties the fix fails as
 * one without a signal does. The client itself (its privacy check and options) stays AMap's.
 */
package amap;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    private AMapLocationListener listener;

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        String latitude = System.getProperty("host.latitude"), longitude = System.getProperty("host.longitude");
        AMapLocationListener to = listener;
        new Thread(() -> {
            AMapLocation fix = new AMapLocation("gps");
            if (latitude == null || longitude == null) {
                fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                fix.setErrorInfo("no fix: start the host with -Dhost.latitude=... -Dhost.longitude=...");
            } else {
                fix.setLatitude(Double.parseDouble(latitude));
                fix.setLongitude(Double.parseDouble(longitude));
                try {
                    // the address of the nearest known place, wherever it is (half the earth's circumference)
                    JSONArray nearest = ShadowPoiSearchV2.around(new LatLonPoint(fix.getLatitude(), fix.getLongitude()), 20_000_000, "", 0, 1).getJSONArray("list");
                    if (!nearest.isEmpty()) {
                        JSONObject place = nearest.getJSONObject(0);
                        fix.setProvince(place.getString("pname"));
                        fix.setCity(place.getString("cityname"));
                        fix.setCityCode(place.getString("citycode"));
                        fix.setDistrict(place.getString("adname"));
                        fix.setAdCode(place.getString("adcode"));
                        fix.setAddress(place.getString("pname") + place.getString("cityname") + place.getString("adname"));
                    }
                } catch (Exception e) {
                    fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);
                    fix.setErrorInfo(e.toString());
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> to.onLocationChanged(fix));
        }).start();
    }
}
