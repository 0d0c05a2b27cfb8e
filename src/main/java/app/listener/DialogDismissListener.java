/*
 * Dialog button handler that only closes the dialog; the constructor ignores the activity passed
 * in.
 */
package app.listener;

import android.content.DialogInterface;

import com.jallavio.huoyancha.ui.SettingActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(SettingActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed whichever button was pressed, because which is not checked.
        dialog.dismiss();
    }

}
