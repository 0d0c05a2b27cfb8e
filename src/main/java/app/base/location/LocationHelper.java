/*
 * Requests one location fix with address from the AMap SDK and passes it to the caller's listener.
 * Each startLocation call stops and destroys any earlier client before making a new one, so at
 * most one client per helper runs.
 */
package app.base.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import app.common.AppUtils;

/** One location fix from the AMap location SDK, delivered to a listener. */
public class LocationHelper {
    public final Context context;
    public AMapLocationClient client;

    public LocationHelper(Context context) {
        this.context = context;
    }

    public void startLocation(AMapLocationListener listener) {
        try {
            if (client != null) {
                client.stopLocation();
                client.onDestroy();
            }
            // The application context keeps the client from holding an activity.
            client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setNeedAddress(true);
            option.setOnceLocation(true);
            client.setLocationOption(option);
            client.setLocationListener(listener);
            client.startLocation();
        } catch (Exception e) {
            AppUtils.showToast("定位失败，请手动选择地区");
        }
    }
}
