package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;
import com.jallavio.huoyancha.ui.SoftwareCopyrightListActivity;

import app.helper.ApiClient;

public class SoftwareCopyrightListClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity detailActivity;
    public final CompanyDO company;

    public SoftwareCopyrightListClickListener(SearchCompanyDetailActivity detailActivity, CompanyDO company) {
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
        // separate putExtra, under "extra_company_name" and "extra_province_code".
        Intent intent = ApiClient.newIntent(activity, SoftwareCopyrightListActivity.class, "extra_company_name", company_name);
        intent.putExtra("extra_province_code", province_code);
        activity.startActivity(intent);
    }
}
