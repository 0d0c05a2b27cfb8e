/*
 * Confirm handler for the logout dialog: it closes the dialog, clears the cached user data, then
 * finishes the settings screen.
 */
package app.listener;

import android.content.DialogInterface;

import app.common.AppUtils;
import com.jallavio.huoyancha.ui.SettingActivity;

public class LogoutDialogListener implements DialogInterface.OnClickListener {

    public final SettingActivity activity;

    public LogoutDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The cache is cleared before finish, so the user data is gone by the time the screen
        // closes.
        AppUtils.clearUserCache();
        activity.finish();
    }
}
