/*
 * Keeps a reference to the company search activity for SelectCompanyTypeFragment's company type
 * callback, and declares no methods of its own.
 */
package app.listener;

import com.jallavio.huoyancha.ui.CompanySearchActivity;

import app.filter.select.SelectCompanyTypeFragment;

public class CompanySearchTypeListener implements SelectCompanyTypeFragment.CompanyTypeListener {

    public final CompanySearchActivity activity;

    public CompanySearchTypeListener( CompanySearchActivity activity) {
        this.activity = activity;
    }

}
