/*
 * Starts location again through the activity's startLocation when the picker's location button is
 * tapped.
 */
package app.main.module.core;

import android.view.View;

import com.jallavio.huoyancha.ui.MapNearbySelectActivity;

/** Location button of the map point picker: locates again. */
public class LocationClickListener implements View.OnClickListener {
    public final MapNearbySelectActivity activity;

    public LocationClickListener(MapNearbySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLocation();
    }
}
