/*
 * Click handler that finishes the CourtOpenNoticeListActivity it was built with, on whatever view
 * it is attached to.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.CourtOpenNoticeListActivity;

public class CourtNoticeCloseListener implements View.OnClickListener{

    private final CourtOpenNoticeListActivity activity;

    public CourtNoticeCloseListener(CourtOpenNoticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
