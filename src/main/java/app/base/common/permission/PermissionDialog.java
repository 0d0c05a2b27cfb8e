/*
 * Asks for runtime permissions, first showing a non-cancelable explanation dialog when
 * AppUtils.hasAllPermissions returns false. show() picks callback over listener as the single
 * receiver and wraps it in a PermissionCallback that AppUtils.requestPermissions reports to. When
 * hasAllPermissions returns true, the request starts at once with no dialog. Otherwise OK
 * dismisses the dialog and starts the request, and Cancel reports denied.
 */
package app.base.common.permission;

import android.app.Activity;
import android.content.DialogInterface;

import app.base.common.dialog.message.MessageDialog;
import app.common.AppUtils;
import app.common.permission.PermissionCallback;

/** Shows why permissions are needed, then asks for them; reports granted or denied. */
public class PermissionDialog {
    public final Activity activity;
    public String[] permissions;
    public String message;
    public String rationale;
    public Callback callback;
    public PermissionListener listener;

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    public interface PermissionListener extends Callback {
    }

    public PermissionDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // If both callback and listener are null, result is null and the first answer throws
        // NullPointerException.
        final Callback result = callback != null ? callback : listener;
        final PermissionCallback forward = new PermissionCallback() {
            @Override
            public void onGranted() {
                result.onGranted();
            }

            @Override
            public void onDenied() {
                result.onDenied();
            }
        };
        if (AppUtils.hasAllPermissions(activity, permissions)) {
            AppUtils.requestPermissions(activity, forward, permissions);
            return;
        }
        MessageDialog dialog = new MessageDialog(activity);
        dialog.cancelable = false;
        dialog.title = "权限申请";
        // message wins over rationale; with both null the dialog has no message body.
        dialog.message = message != null ? message : rationale;
        dialog.positiveText = "确定";
        dialog.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                AppUtils.requestPermissions(activity, forward, permissions);
            }
        };
        dialog.negativeText = "取消";
        dialog.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                // This path never calls requestPermissions, so the only report is onDenied.
                result.onDenied();
            }
        };
        dialog.show();
    }
}
