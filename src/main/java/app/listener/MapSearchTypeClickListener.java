/*
 * Moves from the map search type screen to the map search screen, removing the type screen from
 * the back stack.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.MapSearchActivity;
import com.jallavio.huoyancha.ui.MapSearchTypeActivity;

public class MapSearchTypeClickListener implements View.OnClickListener {

    private final MapSearchTypeActivity activity;

    public MapSearchTypeClickListener(MapSearchTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MapSearchActivity.start(activity);
        // Finishing after the start means pressing back from the map search screen does not return
        // here.
        activity.finish();
    }
}
