package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.ApiClient;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;
import app.listener.ProductCopyrightCloseListener;
import app.listener.ProductCopyrightRefreshListener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class ProductCopyrightListActivity extends AppCompatActivity {

    public static final int DEFAULT_PAGE = 0x00000000;
    public ProductCopyrightListActivity context;
    public LoadingDialog loadingDialog;


    // 刷新控件
    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    public ProductCopyrightAdapter adapter;
    /**
     * Sent with every request; loadData itself never changes it.
     */
    public int pageIndex = 0;

    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright> pageData;
    public String companyName = "";
    /**
     * Defaults to -1 when the extra is missing, and is then sent as the string "-1".
     */
    public int provinceCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list_copyright);
        ToastUtil.setupActivity(this);
        context = this;
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);
        loadingDialog = new LoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new ProductCopyrightCloseListener(this));
        refreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new ProductCopyrightRefreshListener(this));
        recyclerView = this.refreshRecyclerView.getRecyclerView();
        // 初始化recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 为recyclerview设置adapter
        adapter = new ProductCopyrightAdapter(context);
        recyclerView.setAdapter(adapter);
        loadData(false);
    }

    /**
     * isLoadMore decides whether the adapter's items are replaced or appended to; the same
     * pageIndex is sent either way.
     */
    public final void loadData(boolean isLoadMore) {

        ApiClient.getApi(loadingDialog).searchProductList(companyName,
                String.valueOf(provinceCode),
                pageIndex,
                new Api.Callback() {
                    @Override
                    public void OnSuccess(Object obj) {
                        pageData = (PageCompanyChildDetailDO) obj;
                        refreshRecyclerView.setHasContent(true);
                        refreshRecyclerView.stopRefreshing();
                        loadingDialog.dismiss();
                        loadingDialog.dismiss();
                        if (isLoadMore) {
                            adapter.appendItems(pageData.list);
                        } else {
                            adapter.setItems(pageData.list);
                        }

                        // Footer status 3 once every item is loaded, else 2. With totalSize 25 and
                        // pages of 10, the counts after each load are 10, 20 and 25, giving 2, 2
                        // and then 3. A load that replaces the items starts the count over.
                        if (adapter.getItemCount() >= pageData.totalSize) {
                            // 已全部加载
                            refreshRecyclerView.setFooterStatus(3);
                        } else {
                            // 还可以加载更多
                            refreshRecyclerView.setFooterStatus(2);
                        }
                    }

                    @Override
                    public void onFial(int code, String msg) {
                        ToastUtil.showToast(msg);
                        // A failed load marks the list as having no content, even if earlier pages
                        // are still in the adapter.
                        refreshRecyclerView.setHasContent(false);
                        loadingDialog.dismiss();
                        refreshRecyclerView.stopRefreshing();
                    }
                });
    }

    public class ProductCopyrightAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.ProductCopyright> {

        public ProductCopyrightAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_product_copyright;
        }

        @Override
        public void bindItemView(ViewHolder viewHolder, int position) {
            // items is the list held by BaseRecyclerAdapter, filled by setItems and appendItems in
            // loadData; the row is final so the click listener below opens the record it was bound
            // with.
            final PageCompanyChildDetailDO.ProductCopyright item = this.items.get(position);
            View getView = viewHolder.getView(R.id.ll_itemview);
            TextView productName = (TextView) viewHolder.getView(R.id.tv_product_name);
            productName.setText(item.work_name);
            TextView companyName = (TextView) viewHolder.getView(R.id.tv_company_name);
            companyName.setText(item.company_name);
            TextView regCode = (TextView) viewHolder.getView(R.id.tv_reg_no);
            regCode.setText(item.reg_no);
            getView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context activityContext = ProductCopyrightListActivity.this.context;
                    Intent intent = new Intent(activityContext, ProductCopyrightDetailActivity.class);
                    // The record goes in as a Serializable extra, so the detail screen takes its
                    // direct path and skips searchProductDetail.
                    intent.putExtra("extra_product_copyright", item);
                    activityContext.startActivity(intent);
                }
            });
        }
    }
}
