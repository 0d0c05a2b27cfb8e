package com.jallavio.huoyancha.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.helper.ApiClient;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class ProductCopyrightDetailActivity extends AppCompatActivity {

    public PageCompanyChildDetailDO.ProductCopyright productCopyright;


    public LoadingDialog loadingDialog;
    public String regNo;
    public static final int DEFAULT_FLAG = 0x00000000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_copyright_detail);
        ToastUtil.setupActivity(this);
        productCopyright = (PageCompanyChildDetailDO.ProductCopyright) getIntent().getSerializableExtra("extra_product_copyright");
        if (productCopyright != null) {
            showDetail();
            // Returning here skips the request, so loadingDialog and regNo stay unset on this
            // path.
            return;
        }
        loadingDialog = new LoadingDialog(this);
        regNo = getIntent().getStringExtra("extra_reg_no");
        ApiClient.getApi(loadingDialog).searchProductDetail(regNo, new Api.Callback() {
            @Override
            public void OnSuccess(Object obj) {
                loadingDialog.dismiss();
                // The callback result is cast straight to the record type that showDetail reads.
                productCopyright = (PageCompanyChildDetailDO.ProductCopyright) obj;
                showDetail();
            }

            @Override
            public void onFial(int code, String msg) {
                loadingDialog.dismiss();
                ToastUtil.showToast(msg);
                // The activity finishes on failure, so it never shows a screen without a record.
                finish();
            }
        });
    }

    /**
     * Binds the back button, then copies six fields of productCopyright into their TextViews.
     * productCopyright must be non-null here, because each field is read directly.
     */
    public final void showDetail() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView workName = (TextView) findViewById(R.id.tv_work_name);
        workName.setText(productCopyright.work_name);
        TextView workType = (TextView) findViewById(R.id.tv_work_type);
        workType.setText(productCopyright.work_type);
        TextView regNo = (TextView) findViewById(R.id.tv_reg_no);
        regNo.setText(productCopyright.reg_no);
        TextView finshDate = (TextView) findViewById(R.id.tv_finsh_date);
        finshDate.setText(productCopyright.finsh_date);
        TextView firstDate = (TextView) findViewById(R.id.tv_first_date);
        firstDate.setText(productCopyright.first_date);
        TextView regDate = (TextView) findViewById(R.id.tv_reg_date);
        regDate.setText(productCopyright.reg_date);
    }
}
