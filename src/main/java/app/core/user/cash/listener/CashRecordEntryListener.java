package app.core.user.cash.listener;

import android.content.Intent;
import android.view.View;

import com.privevia.user.cash.ui.CashActivity;
import com.privevia.user.cash.ui.CashRecordActivity;

/**
 * "充值记录" on the phone-credit screen; opens the list of the user's withdrawals.
 */
public class CashRecordEntryListener implements View.OnClickListener {
    public final CashActivity activity;

    public CashRecordEntryListener(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, CashRecordActivity.class));
    }
}
