/*
 * Opens OperationAbnormalListActivity for the company shown on SearchCompanyDetailActivity,
 * passing the company name and province code as intent extras.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.helper.ApiClient;

import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.OperationAbnormalListActivity;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

public class OpenOperationAbnormalListListener implements View.OnClickListener {

    public final SearchCompanyDetailActivity activity;
    public final CompanyDO company;

    public OpenOperationAbnormalListListener(SearchCompanyDetailActivity activity,
                                             CompanyDO company) {
        this.activity = activity;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // buildIntent supplies the name extra; the province code is added afterwards, and both are
        // read from the CompanyDO at click time.
        Intent intent = ApiClient.buildIntent(activity.activity, OperationAbnormalListActivity.class, "extra_company_name", company.company_name);
        intent.putExtra("extra_province_code", company.province_code);
        activity.activity.startActivity(intent);
    }
}
