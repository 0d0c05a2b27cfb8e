package app.main.module.core;

import android.view.View;

import com.jallavio.huoyancha.ui.MapNearbySelectActivity;

/** Close button of the map point picker: closes it. */
public class CloseClickListener implements View.OnClickListener {
    public final MapNearbySelectActivity activity;

    public CloseClickListener(MapNearbySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
