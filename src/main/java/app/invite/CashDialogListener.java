/*
 * Positive-button handler for the reward dialog that InviteRewardCallback shows. It dismisses the
 * dialog, then opens the cash-out screen from the callback's activity.
 */
package app.invite;

import android.content.DialogInterface;
import android.content.Intent;

import com.privevia.user.cash.ui.CashActivity;

public class CashDialogListener implements DialogInterface.OnClickListener {

    public final InviteRewardCallback callback;

    public CashDialogListener(InviteRewardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.activity.startActivity(
                new Intent(callback.activity, CashActivity.class));
    }
}
