/*
 * Mirrors a checkbox into the company search screen: each check change stores the new checked
 * state in the activity's onlyScope field, overwriting the previous value.
 */
package app.listener;

import android.widget.CompoundButton;

import com.jallavio.huoyancha.ui.CompanySearchActivity;

public class CompanySearchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CompanySearchActivity activity;

    public CompanySearchCheckListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onlyScope = isChecked;
    }
}
