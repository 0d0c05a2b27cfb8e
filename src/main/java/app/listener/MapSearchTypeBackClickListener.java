/*
 * Closes MapSearchTypeActivity when its back view is clicked, by calling finish on the activity
 * captured at construction.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.MapSearchTypeActivity;

public class MapSearchTypeBackClickListener implements View.OnClickListener {
    public final MapSearchTypeActivity activity;

    public MapSearchTypeBackClickListener(MapSearchTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
