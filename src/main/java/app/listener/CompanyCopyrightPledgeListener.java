package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.CopyrightPledgeListActivity;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

import app.helper.ApiClient;

/**
 * Company detail's copyright pledge counter: opens CopyrightPledgeListActivity for this company.
 */
public class CompanyCopyrightPledgeListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity detailActivity;
    public final CompanyDO company;

    public CompanyCopyrightPledgeListener(SearchCompanyDetailActivity detailActivity, CompanyDO company) {
        this.detailActivity = detailActivity;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // newIntent sets only the name extra; the province code is put on the same intent before
        // startActivity, so the pledge list receives both keys.
        Intent intent = ApiClient.newIntent(detailActivity, CopyrightPledgeListActivity.class, "extra_company_name", company.company_name);
        intent.putExtra("extra_province_code", company.province_code);
        detailActivity.startActivity(intent);
    }
}
