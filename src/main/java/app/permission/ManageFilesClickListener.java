/*
 * Dialog button handler that closes the dialog and opens the system settings screen for granting
 * all-files access.
 */
package app.permission;

import android.content.DialogInterface;
import android.content.Intent;

import com.privevia.biz_base.ui.PermissionManageActivity;

public class ManageFilesClickListener implements DialogInterface.OnClickListener {
    public final PermissionManageActivity activity;

    public ManageFilesClickListener(PermissionManageActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed before leaving, so it is not still shown on return.
        dialog.dismiss();
        Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
        activity.startActivity(intent);
    }
}
