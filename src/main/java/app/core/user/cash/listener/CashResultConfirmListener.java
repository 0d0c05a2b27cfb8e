/*
 * Click handler for the result screen's confirm button; it only finishes CashResultActivity, just
 * as CashResultBackListener does.
 */
package app.core.user.cash.listener;

import android.view.View;

import com.privevia.user.cash.ui.CashResultActivity;

/**
 * Confirm button of the withdrawal result; closes the screen.
 */
public class CashResultConfirmListener implements View.OnClickListener {
    public final CashResultActivity activity;

    public CashResultConfirmListener(CashResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
