/*
 * Applies the licenses picked in SelectLicenseFragment to CompanySearchActivity: it shows their
 * names in licenseView, closes the right-hand drawer, and replaces the license part of the
 * activity's filterParamJson.
 */
package app.listener;

import app.filter.select.SelectLicenseFragment;

import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.api.LicenseDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;

import java.util.ArrayList;
import java.util.List;

public class CompanySearchLicenseSelectListener implements SelectLicenseFragment.LicenseListener{

    public final CompanySearchActivity activity;

    public CompanySearchLicenseSelectListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    public void onLicenseSelected(List<LicenseDO> licenses) {
        StringBuilder builder = new StringBuilder();
        for (LicenseDO od : licenses) {
            // Names are joined by " | "; e.g. A and B give "A | B".
            if (builder.length() > 0) {
                builder.append(" | ");
            }
            builder.append(od.name);
        }
        activity.licenseView.setText(builder.toString());

        // The second argument asks DrawerLayout to animate the close.
        activity.drawerLayout.closeDrawer(activity.slideRightLayout, true);

        // A new License object replaces any earlier one, so each selection overwrites the filter
        // rather than adding to it; an empty selection gives blank text and an empty list, not
        // null.
        FilterParamJsonDO.License license = new FilterParamJsonDO.License();
        license.list = new ArrayList<>();
        for (LicenseDO ldo : licenses) {
            license.list.add(ldo.name);
        }
        activity.filterParamJson.license = license;
    }
}
