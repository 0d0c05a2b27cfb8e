/*
 * Click handler that starts WechatListActivity. The company's name and province code are read from
 * the stored CompanyDO at click time.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.WechatListActivity;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

import app.helper.ApiClient;

/**
 * Company detail's WeChat account counter: opens WechatListActivity for this company.
 */
public class CompanyWechatListListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity detailActivity;
    public final CompanyDO company;

    public CompanyWechatListListener(SearchCompanyDetailActivity detailActivity, CompanyDO company) {
        this.detailActivity = detailActivity;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // ApiClient.newIntent receives the name under extra_company_name. extra_province_code is
        // put on the returned intent before the activity starts.
        Intent intent = ApiClient.newIntent(detailActivity, WechatListActivity.class, "extra_company_name", company.company_name);
        intent.putExtra("extra_province_code", company.province_code);
        detailActivity.startActivity(intent);
    }
}
