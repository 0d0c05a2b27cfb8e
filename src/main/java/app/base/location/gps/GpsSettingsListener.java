/*
 * Dialog click handler that closes the dialog and then opens the system location-source settings
 * from the given activity.
 */
package app.base.location.gps;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/** "Open GPS" dialog button: opens the system location settings. */
public class GpsSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public GpsSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The intent is started from an activity, so no new-task flag is needed.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
