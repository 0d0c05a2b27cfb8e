/*
 * Opens the city picker for the map search. It hands the picker a SelectCityListener for this
 * activity through SelectGaodeCityActivity's static cityCallback field.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallavio.huoyancha.ui.MapSearchActivity;
import com.jallavio.huoyancha.ui.SelectGaodeCityActivity;

public class MapSearchCitySelectClickListener implements View.OnClickListener {
    public final MapSearchActivity activity;

    public MapSearchCitySelectClickListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MapSearchActivity activity = this.activity;
        SelectCityListener mapCitySelectCallback = new SelectCityListener(activity);
        activity.startActivity(new Intent(activity, SelectGaodeCityActivity.class));
        // The callback is set after startActivity returns; the picker is created later on the main
        // thread, so it is in place before a choice can come back. Only one callback is held at a
        // time, so each click replaces the previous one.
        SelectGaodeCityActivity.cityCallback=mapCitySelectCallback;
    }
}
