/*
 * Opens TaxIllegalListActivity for the company shown on SearchCompanyDetailActivity, passing the
 * company name and province code as intent extras.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.helper.ApiClient;

import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;
import com.jallavio.huoyancha.ui.TaxIllegalListActivity;

public class OpenTaxIllegalListListener implements View.OnClickListener {

    public final SearchCompanyDetailActivity activity;
    public final CompanyDO company;

    public OpenTaxIllegalListListener(SearchCompanyDetailActivity activity, CompanyDO company) {
        this.activity = activity;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // Both extras are read from the CompanyDO when tapped, so they reflect its values at that
        // moment.
        Intent intent = ApiClient.buildIntent(activity.activity, TaxIllegalListActivity.class, "extra_company_name", company.company_name);
        intent.putExtra("extra_province_code", company.province_code);
        activity.activity.startActivity(intent);
    }
}
