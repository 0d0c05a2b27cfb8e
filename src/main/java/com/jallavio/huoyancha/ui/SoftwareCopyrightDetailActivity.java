package com.jallavio.huoyancha.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.loading.LoadingDialog;
import lib.core.base.util.ToastUtil;
import app.helper.ApiClient;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class SoftwareCopyrightDetailActivity extends AppCompatActivity {
    public PageCompanyChildDetailDO.SoftwareCopyright copyright;
    public LoadingDialog loadingDialog;
    public String regNo;
    public String companyName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software_copyright_detail);
        ToastUtil.adjustStatusBar(this);

        // When the caller passes the record as a Serializable extra, no network call is made and
        // loadingDialog is never created.
        copyright = (PageCompanyChildDetailDO.SoftwareCopyright) getIntent().getSerializableExtra("extra_product_copyright");
        if (copyright != null) {
            fillViews();
        } else {
            // Fallback path that needs "extra_reg_no" and "extra_company_name". On the other path
            // the loadingDialog field stays null.
            loadingDialog = new LoadingDialog(this);
            regNo = getIntent().getStringExtra("extra_reg_no");
            companyName = getIntent().getStringExtra("extra_company_name");
            ApiClient.with(loadingDialog).searchSoftwareDetail(companyName, regNo, new Api.Callback<PageCompanyChildDetailDO.SoftwareCopyright>() {
                @Override
                public void OnSuccess(PageCompanyChildDetailDO.SoftwareCopyright data) {
                    loadingDialog.dismiss();
                    copyright = data;
                    fillViews();
                }

                @Override
                public void onFial(int code, String mssg) {
                    loadingDialog.dismiss();
                    ToastUtil.showToast(mssg);
                    // With no record to show, a failed fetch closes the screen.
                    finish();
                }
            });
        }

    }

    public final void fillViews() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_software_name)).setText(copyright.software_name);
        ((TextView) findViewById(R.id.tv_short_name)).setText(copyright.short_name);
        ((TextView) findViewById(R.id.tv_batch_num)).setText(copyright.batch_num);
        ((TextView) findViewById(R.id.tv_software_type)).setText(copyright.software_type);
        ((TextView) findViewById(R.id.tv_type_code)).setText(copyright.type_code);
        ((TextView) findViewById(R.id.tv_reg_date)).setText(copyright.reg_date);
        ((TextView) findViewById(R.id.tv_reg_no)).setText(copyright.reg_no);
        ((TextView) findViewById(R.id.tv_first_date)).setText(copyright.first_date);
        ((TextView) findViewById(R.id.tv_nationality)).setText(copyright.nationality);
        ((TextView) findViewById(R.id.tv_software_worker)).setText(copyright.software_worker);
    }

}
