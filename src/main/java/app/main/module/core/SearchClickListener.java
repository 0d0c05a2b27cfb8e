package app.main.module.core;

import android.view.View;

import com.jallavio.huoyancha.ui.MapNearbySelectActivity;

/** Search button of the map point picker: places around the centre from the first page. */
public class SearchClickListener implements View.OnClickListener {
    public final MapNearbySelectActivity activity;

    public SearchClickListener(MapNearbySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.currentPage = 0;
        activity.loadingDialog.show();
        MapNearbySelectActivity.searchPois(activity);
    }
}
