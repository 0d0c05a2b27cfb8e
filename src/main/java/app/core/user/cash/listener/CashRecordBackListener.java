package app.core.user.cash.listener;

import android.view.View;

import com.privevia.user.cash.ui.CashRecordActivity;

/**
 * Back button of the credit records; closes the screen.
 */
public class CashRecordBackListener implements View.OnClickListener {
    public final CashRecordActivity activity;

    public CashRecordBackListener(CashRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
