/*
 * Copies a compound button's checked state into the search activity's onlyCompanyName flag on each
 * change; nothing else happens here.
 */
package app.listener;

import android.widget.CompoundButton;

import com.jallavio.huoyancha.ui.CompanySearchActivity;

public class CompanySearchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CompanySearchActivity activity;

    public CompanySearchCheckedListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onlyCompanyName=isChecked;
    }
}
