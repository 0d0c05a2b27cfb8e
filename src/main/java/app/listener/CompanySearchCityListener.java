/*
 * Keeps a reference to the company search activity for SelectCityFragment's city selection
 * callback, and declares no methods of its own.
 */
package app.listener;

import com.jallavio.huoyancha.ui.CompanySearchActivity;

import app.filter.select.SelectCityFragment;

public class CompanySearchCityListener implements SelectCityFragment.CitySelectListener {

    public final CompanySearchActivity activity;

    public CompanySearchCityListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

}
