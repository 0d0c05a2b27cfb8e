/*
 * Opens the auction list for one company from its detail screen. On click it builds an intent for
 * AuctionListActivity with the company name under extra_company_name, adds the province code under
 * extra_province_code, and starts it from the context held in the detail activity's activity
 * field.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.AuctionListActivity;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

import app.helper.ApiClient;

public class AuctionClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;
    public final CompanyDO company;
    public AuctionClickListener(SearchCompanyDetailActivity activity, CompanyDO company) {
        this.activity = activity;
        this.company = company;
    }

    @Override
    public void onClick(View view) {
        SearchCompanyDetailActivity context = activity.activity;
        Intent intent = ApiClient.newIntent(context, AuctionListActivity.class,
                "extra_company_name", company.company_name);
        intent.putExtra("extra_province_code", company.province_code);
        context.startActivity(intent);
    }
}
