package app.base.location.gps;

import android.content.DialogInterface;

/** "Open GPS" dialog cancel button: closes the dialog. */
public class GpsCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
