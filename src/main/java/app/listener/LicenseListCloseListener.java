/*
 * Click handler that closes the license list screen by calling finish on the LicenseListActivity
 * it was built with.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.LicenseListActivity;

public class LicenseListCloseListener implements View.OnClickListener {

    public final LicenseListActivity activity;

    public LicenseListCloseListener(LicenseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
