/*
 * Handles each answer to searchPois. It first hides the loading dialog and stops the list refresh,
 * then continues only for code 1000 with a non-null result. Each place is wrapped in PoiItemData
 * and either set or appended depending on currentPage.
 */
package app.main.module.core;

import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.jallavio.huoyancha.ui.MapNearbySelectActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.AppUtils;

/** Places found around the picker's centre: first page replaces the list, later pages append. */
public class PoiSearchResultListener implements PoiSearchV2.OnPoiSearchListener {
    public final MapNearbySelectActivity activity;

    public PoiSearchResultListener(MapNearbySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPoiSearched(PoiResultV2 result, int code) {
        // Done before the check so that failed searches also clear the dialog and the spinner.
        activity.loadingDialog.dismiss();
        activity.recyclerView.stopRefreshing();
        if (code != 1000 || result == null) {
            AppUtils.showToast("搜索失败");
            return;
        }
        List<MapNearbySelectActivity.PoiItemData> items = new ArrayList<>();
        for (PoiItemV2 poi : result.getPois()) {
            items.add(new MapNearbySelectActivity.PoiItemData(poi));
        }
        // Page 0, which comes from refresh, the search button or a camera move, replaces the rows.
        // A load-more on page 2 appends instead.
        if (activity.currentPage == 0) {
            activity.adapter.setData(items);
        } else {
            activity.adapter.addData(items);
        }
    }

    /**
     * Single-item lookups are not used by the picker, so this is left empty.
     */
    @Override
    public void onPoiItemSearched(PoiItemV2 item, int code) {
    }
}
