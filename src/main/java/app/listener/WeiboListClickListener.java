/*
 * Opens the Weibo list screen for one company. It reads the company's name and province code and
 * passes both to the new screen as intent extras.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;
import com.jallavio.huoyancha.ui.WeiboListActivity;

import app.helper.ApiClient;

public class WeiboListClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity detailActivity;
    public final CompanyDO company;

    public WeiboListClickListener(SearchCompanyDetailActivity detailActivity, CompanyDO company) {
        this.detailActivity = detailActivity;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // The Context used is detailActivity's own activity field, not detailActivity itself.
        SearchCompanyDetailActivity activity = detailActivity.activity;
        String company_name = company.company_name;
        int province_code = company.province_code;
        // The name goes in through newIntent's key argument and the province code through a
        // separate putExtra.
        Intent intent = ApiClient.newIntent(activity, WeiboListActivity.class, "extra_company_name", company_name);
        intent.putExtra("extra_province_code", province_code);
        activity.startActivity(intent);
    }
}
