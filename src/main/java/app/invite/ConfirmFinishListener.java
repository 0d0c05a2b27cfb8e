/*
 * Positive-button handler for the invite-code success dialog. It dismisses the dialog, then
 * finishes the code-entry activity held by InviteCodeCallback.
 */
package app.invite;

import android.content.DialogInterface;

public class ConfirmFinishListener implements DialogInterface.OnClickListener {

    public final InviteCodeCallback callback;

    public ConfirmFinishListener(InviteCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.activity.finish();
    }
}
