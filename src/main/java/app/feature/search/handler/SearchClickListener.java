/*
 * Starts a new map merchant search in order: reset pageIndex to 0, clear the adapter, hide the
 * keyboard, search with false, then track an analytics event with the selected city name and
 * keyword.
 */
package app.feature.search.handler;

import android.view.View;

import com.jallavio.huoyancha.ui.MapSearchActivity;

import java.util.ArrayList;

import app.common.AppUtils;
import app.common.stats.Analytics;

/** Search button of the map merchant search: a new search from the first page. */
public class SearchClickListener implements View.OnClickListener {
    public final MapSearchActivity activity;

    public SearchClickListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pageIndex = 0;
        // search(false) is also the load-more path, so the list is emptied first to keep old rows
        // from staying ahead of the new ones.
        activity.adapter.setData(new ArrayList<>());
        AppUtils.hideKeyboard(activity);
        activity.search(false);
        Analytics.track("地图搜索：" + activity.selectedCityName + "， keyword：" + activity.searchInput.getText().toString());
    }
}
