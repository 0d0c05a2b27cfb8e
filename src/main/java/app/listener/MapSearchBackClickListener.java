/*
 * On click, stops the map search state: it clears the activity's searching flag and hides its stop
 * button.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.MapSearchActivity;

public class MapSearchBackClickListener implements View.OnClickListener {
    public final MapSearchActivity activity;

    public MapSearchBackClickListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searching=false;
        activity.stopButton.setVisibility(View.GONE);
    }
}
