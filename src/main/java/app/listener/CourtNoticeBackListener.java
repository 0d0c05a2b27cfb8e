/*
 * Back button handler that only finishes the court notice list screen, returning to the screen
 * beneath it.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.CourtNoticeListActivity;

public class CourtNoticeBackListener implements View.OnClickListener {
    public final CourtNoticeListActivity activity;

    public CourtNoticeBackListener(CourtNoticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
