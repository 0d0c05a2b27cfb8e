package lib.core.user.login.listener;

import android.content.DialogInterface;

import com.privevia.user.login.ui.PersonalInfoActivity;

/**
 * Cancel of the delete-account dialog: only closes the dialog.
 */
public class DeleteAccountCancelListener implements DialogInterface.OnClickListener {
    public DeleteAccountCancelListener(PersonalInfoActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
