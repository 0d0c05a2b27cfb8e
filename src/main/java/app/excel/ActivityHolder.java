/*
 * Keeps an Activity reference as a PhoneCallDialog.CallHandler; the shown code only stores it.
 */
package app.excel;

import android.app.Activity;

import app.dialog.PhoneCallDialog;

public final class ActivityHolder implements PhoneCallDialog.CallHandler {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
