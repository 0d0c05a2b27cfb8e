package app.core.user.cash.listener;

import android.view.View;

import com.privevia.user.cash.ui.CashResultActivity;

/**
 * Back button of the withdrawal result; closes the screen.
 */
public class CashResultBackListener implements View.OnClickListener {
    public final CashResultActivity activity;

    public CashResultBackListener(CashResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
