/*
 * Finds the first place marked selected in the picker list, passes it to the static selectCallback
 * if one is set, and closes. If nothing is ticked, it shows a toast and stays open.
 */
package app.main.module.core;

import android.view.View;

import com.jallavio.huoyancha.ui.MapNearbySelectActivity;

import app.common.AppUtils;

/** Done button of the map point picker: hands the ticked place to the caller and closes. */
public class CompleteClickListener implements View.OnClickListener {
    public final MapNearbySelectActivity activity;

    public CompleteClickListener(MapNearbySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (MapNearbySelectActivity.PoiItemData item : activity.adapter.dataList) {
            // Only the first selected item counts; the return stops the scan.
            if (item.selected) {
                if (MapNearbySelectActivity.selectCallback != null) {
                    MapNearbySelectActivity.selectCallback.onSelected(item);
                }
                activity.finish();
                return;
            }
        }
        AppUtils.showToast("请选择位置");
    }
}
