/*
 * Click handler that starts ICPListActivity for the company held by this listener, passing along
 * its name and province code.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.ICPListActivity;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

import app.helper.ApiClient;

/**
 * Company detail's ICP record counter: opens ICPListActivity for this company.
 */
public class CompanyIcpListListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity detailActivity;
    public final CompanyDO company;

    public CompanyIcpListListener(SearchCompanyDetailActivity detailActivity, CompanyDO company) {
        this.detailActivity = detailActivity;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // The company name is given to ApiClient.newIntent with the key extra_company_name. The
        // province code is then put on the returned intent, so the new screen gets both values.
        Intent intent = ApiClient.newIntent(detailActivity, ICPListActivity.class, "extra_company_name", company.company_name);
        intent.putExtra("extra_province_code", company.province_code);
        detailActivity.startActivity(intent);
    }
}
