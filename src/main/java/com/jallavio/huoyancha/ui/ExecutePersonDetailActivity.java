/*
 * Shows the details of one execute-person record, taken from the launching intent when available
 * and otherwise fetched from the API. onCreate checks for a serialized ExecutePerson under
 * "extra_executeperson". Without it, onCreate reads the company name and case number extras,
 * requests the record behind a LoadingDialog, stores it in person and renders it. showDetail
 * dereferences person, so it runs only once that field is set. A failed request shows the error in
 * a toast and closes the screen.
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

public class ExecutePersonDetailActivity extends AppCompatActivity
{

    public static final int DEFAULT_CODE = 0;
    public LoadingDialog loadingDialog;
    public String companyName;
    public String caseNo;
    public PageCompanyChildDetailDO.ExecutePerson person;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_execute_person_detail);
        ToastUtil.initStatusBar(this);
        // A non-null extra means the caller already holds the record, so the request is skipped.
        Serializable serializable = getIntent().getSerializableExtra("extra_executeperson");
        if (serializable != null)
        {
            this.person = (PageCompanyChildDetailDO.ExecutePerson) serializable;
            showDetail();
            return;
        }

        loadingDialog = new LoadingDialog(this);
        companyName = getIntent().getStringExtra("extra_company_name");
        caseNo = getIntent().getStringExtra("extra_case_no");
        // The LoadingDialog given to ApiClient is dismissed in both callbacks before the result is
        // handled.
        ApiClient.getApi(loadingDialog).searchExecutePersonDetail(companyName, caseNo, new Api.Callback()
        {
            @Override
            public void OnSuccess(Object data)
            {
                PageCompanyChildDetailDO.ExecutePerson person = (PageCompanyChildDetailDO.ExecutePerson) data;
                loadingDialog.dismiss();
                ExecutePersonDetailActivity.this.person = person;
                showDetail();
            }

            @Override
            public void onFial(int errCode, String errMsg)
            {
                loadingDialog.dismiss();
                ToastUtil.showToast(errMsg);
                // Finishing avoids showing a layout with no record behind it.
                finish();
            }
        });
    }

    /**
     * Binds the back button and copies seven fields of person into their TextViews. On the fetch
     * path the back listener exists only after the response arrives.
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
        ((TextView) findViewById(R.id.tv_case_no)).setText(person.case_no);
        ((TextView) findViewById(R.id.tv_company_name)).setText(person.company_name);
        ((TextView) findViewById(R.id.tv_court)).setText(person.court);
        ((TextView) findViewById(R.id.tv_exe_status)).setText(person.exe_status);
        ((TextView) findViewById(R.id.tv_exed_name)).setText(person.exed_name);
        ((TextView) findViewById(R.id.tv_set_date)).setText(person.set_date);
        ((TextView) findViewById(R.id.tv_subject_matter)).setText(person.subject_matter);
    }

}
