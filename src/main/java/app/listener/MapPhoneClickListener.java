/*
 * Handles clicks on the phone entry of a map search detail screen: nothing happens when the place
 * has no telephone text, otherwise AppUtils.showImageShare is called with the detail activity and
 * that number.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.jallavio.huoyancha.ui.MapSearchDetailActivity;

import app.common.AppUtils;

public class MapPhoneClickListener implements View.OnClickListener {
    public final MapSearchDetailActivity activity;

    public MapPhoneClickListener(MapSearchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.gaodeInfo.tel)) {
            return;
        }
        AppUtils.showImageShare(activity.detailActivity, activity.gaodeInfo.tel);
    }
}
