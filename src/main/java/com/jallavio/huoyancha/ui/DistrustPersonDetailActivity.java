/*
 * Shows the details of one distrust-person record, either taken straight from the launching intent
 * or fetched from the API. onCreate first looks for a serialized DistrustPerson under
 * "extra_distrustperson" and, if it is there, renders at once. Otherwise it reads the company name
 * and verdict case number extras, requests the record while a LoadingDialog is shown, stores the
 * result in person and renders it. showDetail reads person, so it must run only after that field
 * is set. A failed request shows the error in a toast and closes the screen.
 */
package com.jallavio.huoyancha.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

import app.helper.ApiClient;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class DistrustPersonDetailActivity extends AppCompatActivity
{

    public static final int DEFAULT_CODE = 0;
    public LoadingDialog loadingDialog;
    public String companyName;
    public String verdictCaseNumber;
    public PageCompanyChildDetailDO.DistrustPerson person;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distrust_person_detail);
        ToastUtil.initStatusBar(this);
        // The list screen passes the tapped item under this key, so a non-null value means no
        // request is needed.
        Serializable serializable = getIntent().getSerializableExtra("extra_distrustperson");
        if (serializable != null)
        {
            this.person = (PageCompanyChildDetailDO.DistrustPerson) serializable;
            showDetail();
            // Returning here skips creating the dialog and making the network request.
            return;
        }

        loadingDialog = new LoadingDialog(this);
        companyName = getIntent().getStringExtra("extra_company_name");
        verdictCaseNumber = getIntent().getStringExtra("extra_verdict_case_number");
        // The same LoadingDialog is handed to ApiClient and dismissed in both callbacks.
        ApiClient.getApi(loadingDialog).searchDistrustPersonDetail(companyName, verdictCaseNumber, new Api.Callback()
        {
            @Override
            public void OnSuccess(Object data)
            {
                PageCompanyChildDetailDO.DistrustPerson person = (PageCompanyChildDetailDO.DistrustPerson) data;
                loadingDialog.dismiss();
                DistrustPersonDetailActivity.this.person = person;
                showDetail();
            }

            @Override
            public void onFial(int errCode, String errMsg)
            {
                loadingDialog.dismiss();
                ToastUtil.showToast(errMsg);
                // With no record to show, the screen closes rather than leaving the fields empty.
                finish();
            }
        });
    }

    /**
     * Binds the back button and copies eight text fields of person into the layout, so person must
     * be non-null. On the fetch path the back listener is attached only when this runs, after the
     * response arrives.
     */
    public final void showDetail()
    {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_implement_case_number)).setText(person.implement_case_number);
        ((TextView) findViewById(R.id.tv_verdict_case_number)).setText(person.verdict_case_number);
        ((TextView) findViewById(R.id.tv_implement_court_name)).setText(person.implement_court_name);
        ((TextView) findViewById(R.id.tv_implement_duty)).setText(person.implement_duty);
        ((TextView) findViewById(R.id.tv_perform_detail)).setText(person.perform_detail);
        ((TextView) findViewById(R.id.tv_perform_status)).setText(person.perform_status);
        ((TextView) findViewById(R.id.tv_publish_date)).setText(person.publish_date);
        ((TextView) findViewById(R.id.tv_verdict_date)).setText(person.verdict_date);
    }
}
