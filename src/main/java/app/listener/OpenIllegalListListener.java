/*
 * Opens IllegalListActivity for the company shown on SearchCompanyDetailActivity, passing the
 * company name and province code as intent extras.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.helper.ApiClient;

import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.IllegalListActivity;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

public class OpenIllegalListListener implements View.OnClickListener {

    public final SearchCompanyDetailActivity activity;
    public final CompanyDO company;

    public OpenIllegalListListener(SearchCompanyDetailActivity activity,
                                   CompanyDO company) {
        this.activity = activity;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // The company's fields are read at click time, so the extras carry the values the
        // CompanyDO holds when tapped.
        Intent intent = ApiClient.buildIntent(activity.activity, IllegalListActivity.class, "extra_company_name", company.company_name);
        intent.putExtra("extra_province_code", company.province_code);
        activity.activity.startActivity(intent);
    }
}
