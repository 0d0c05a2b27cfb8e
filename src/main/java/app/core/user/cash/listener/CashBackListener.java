/*
 * Click handler that finishes the CashActivity it was given, returning to the screen below it.
 */
package app.core.user.cash.listener;

import android.view.View;

import com.privevia.user.cash.ui.CashActivity;

/**
 * Back button of the phone-credit screen; closes it.
 */
public class CashBackListener implements View.OnClickListener {
    public final CashActivity activity;

    public CashBackListener(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
