/*
 * Shows the full record of one trademark, including its step-by-step registration flow, logo image
 * and applicant details. The record either comes ready-made in the launching intent or, when that
 * extra is missing, is fetched by company name, global type and registration number. On a
 * successful fetch it is stored in brand and drawn by showBrand; on failure a toast is shown and
 * the screen closes. showBrand needs brand to be set, and it binds every field, including the flow
 * list, which it parses from JSON.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.ApiClient;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;

import com.alibaba.fastjson.JSON;
import com.privevia.assemble.image.ImageUtil;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

import java.io.Serializable;
import java.util.List;

public class BrandDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public BrandDetailActivity activity;
    public LoadingDialog loadingDialog;
    public TextView logoNameView;
    public TextView globalTypeView;
    public PageCompanyChildDetailDO.Brand brand;
    public String companyName;
    public String globalType;
    public String regNo;
    public TextView globalRegDateView;
    public TextView applyDateView;
    public TextView applyDateView2;
    public TextView applyNameZhView;
    public TextView applyNameEnView;
    public TextView applyAddressZhView;
    public TextView applyAddressEnView;
    public TextView isSharedView;
    public TextView timeLimitView;
    public TextView hqzdrqDateView;
    public TextView firstDateView;
    public TextView proxyRegView;
    public TextView firstPubNoView;
    public TextView firstPubDateView;
    public TextView regPubNoView;

    /**
     * One registration step as it appears in the brand's logo_flow JSON array; fastjson fills
     * these public fields by matching JSON key names, so renaming them stops the values from
     * loading.
     */
    public static class Flow implements Serializable {
        public String stepname;
        public String liuchengdate;
    }

    /**
     * Non-static inner adapter that draws the flow steps in list order but numbers them from the
     * top down.
     */
    public class FlowAdapter extends BaseRecyclerAdapter<Flow> {

        public FlowAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(ViewHolder holder, int position) {
            View lineView = holder.getView(R.id.line);
            TextView numView = (TextView) holder.getView(R.id.tv_num);
            TextView stepNameView = (TextView) holder.getView(R.id.tv_stepname);
            TextView liuchengdatetView = (TextView) holder.getView(R.id.tv_liuchengdate);
            Flow flow = items.get(position);
            // Numbers count down to 1: with 3 steps, positions 0, 1 and 2 show 3, 2 and 1, and
            // only the last row (num 1) hides its connector line, so the line never extends past
            // the final step.
            int num = getItemCount() - position;
            lineView.setVisibility(num == 1 ? View.GONE : View.VISIBLE);
            numView.setText(String.valueOf(num));
            stepNameView.setText(flow.stepname);
            liuchengdatetView.setText(flow.liuchengdate);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_brand_flow;
        }
    }

    public RecyclerView flowRecyclerView;
    public FlowAdapter flowAdapter;
    public ImageView logoIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_detail);
        ToastUtil.fitStatusBar(this);
        activity = this;

        // A missing extra gives null here, and that null is what switches the screen to the
        // network fetch.
        brand = (PageCompanyChildDetailDO.Brand) getIntent().getSerializableExtra("extra_brand");
        if (brand != null) {
            showBrand();
        } else {
            // The loading dialog exists only on the fetch path, and both callbacks dismiss it
            // before they do anything else.
            loadingDialog = new LoadingDialog(activity);
            companyName = getIntent().getStringExtra("extra_company_name");
            globalType = getIntent().getStringExtra("extra_global_type");
            regNo = getIntent().getStringExtra("extra_reg_no");
            ApiClient.getApi(loadingDialog).searchBrandDetail(companyName, globalType, regNo, new Api.Callback() {
                @Override
                public void OnSuccess(Object result) {
                    // The callback result is cast straight to Brand, so any other result type
                    // throws a ClassCastException here.
                    PageCompanyChildDetailDO.Brand newBrand = (PageCompanyChildDetailDO.Brand) result;
                    loadingDialog.dismiss();
                    // brand has to be assigned before showBrand runs, because showBrand reads
                    // every field from it.
                    brand = newBrand;
                    showBrand();
                }

                @Override
                public void onFial(int code, String msg) {
                    loadingDialog.dismiss();
                    ToastUtil.show(msg);
                    finish();
                }
            });
        }
    }

    /**
     * Precondition: brand is non-null. It is called once, from either the intent path or the fetch
     * callback, and each call looks up the views again and installs a new FlowAdapter.
     */
    public final void showBrand() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        flowRecyclerView = findViewById(R.id.recyclerview_flow);
        flowRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        flowAdapter = new FlowAdapter(activity);
        flowRecyclerView.setAdapter(flowAdapter);
        // The flow steps are stored as a JSON array string inside the brand, and each of its
        // objects becomes a Flow.
        List<BrandDetailActivity.Flow> flowList = JSON.parseArray(brand.logo_flow, Flow.class);
        flowAdapter.setItems(flowList);

        logoIcon = findViewById(R.id.iv_logo_icon);
        logoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // brand is read when the click happens, so the full-size viewer always gets the
                // current record's logo URL.
                PhotoBigShowActivity.start(activity, brand.logo_url);
            }
        });
        ImageUtil.getInstance().loadImage(this, brand.logo_url, logoIcon);

        logoNameView = findViewById(R.id.tv_logo_name);
        logoNameView.setText(brand.logo_name);
        globalTypeView = findViewById(R.id.tv_global_type);
        globalTypeView.setText(brand.global_type);
        globalRegDateView = findViewById(R.id.tv_global_reg_date);
        globalRegDateView.setText(brand.global_reg_date);

        applyDateView = findViewById(R.id.tv_apply_date);
        applyDateView.setText(brand.apply_date);
        // apply_date is bound to two different views on purpose; both always show the same value.
        applyDateView2 = findViewById(R.id.tv_apply_date_2);
        applyDateView2.setText(brand.apply_date);
        applyNameZhView = findViewById(R.id.tv_apply_name_zh);
        applyNameZhView.setText(brand.apply_name_zh);
        applyNameEnView = findViewById(R.id.tv_apply_name_en);
        applyNameEnView.setText(brand.apply_name_en);
        applyAddressZhView = findViewById(R.id.tv_apply_address_zh);
        applyAddressZhView.setText(brand.apply_addr_zh);
        applyAddressEnView = findViewById(R.id.tv_apply_address_en);
        applyAddressEnView.setText(brand.apply_addr_en);

        isSharedView = findViewById(R.id.tv_is_shared);
        isSharedView.setText(brand.is_shared);

        timeLimitView = findViewById(R.id.tv_time_limit);
        timeLimitView.setText(brand.time_limit);
        hqzdrqDateView = findViewById(R.id.tv_hqzdrq_date);
        hqzdrqDateView.setText(brand.hqzdrq_date);

        firstDateView = findViewById(R.id.tv_first_date);
        firstDateView.setText(brand.first_date);
        proxyRegView = findViewById(R.id.tv_proxy_reg);
        proxyRegView.setText(brand.proxy_reg);

        firstPubNoView = findViewById(R.id.tv_first_pub_no);
        firstPubNoView.setText(brand.first_pub_no);
        firstPubDateView = findViewById(R.id.tv_first_pub_date);
        firstPubDateView.setText(brand.first_pub_date);
        regPubNoView = findViewById(R.id.tv_reg_pub_no);
        regPubNoView.setText(brand.reg_pub_no);

        serviceView = findViewById(R.id.tv_service);
        serviceView.setText(brand.service);
    }

    /**
     * This field is declared after showBrand, which assigns it; in Java, declaration order among
     * members does not affect this.
     */
    public TextView serviceView;
}
