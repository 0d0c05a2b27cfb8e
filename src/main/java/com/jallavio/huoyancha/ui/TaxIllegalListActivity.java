/*
 * Lists a company's tax-violation records page by page, without a detail screen for any row.
 * onCreate reads the company name and province code from the intent, wires the back and refresh
 * listeners, attaches the adapter and loads the first page. loadData runs the search through
 * ApiClient with the loading dialog, then replaces or appends rows depending on its flag and sets
 * the footer state by comparing the row count with the server's total. The page index, the last
 * result and the views are public fields, and the listener objects are given this activity.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import lib.core.base.util.ToastUtil;
import app.listener.TaxIllegalBackListener;
import app.listener.TaxIllegalRefreshListener;
import app.helper.ApiClient;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class TaxIllegalListActivity extends AppCompatActivity {
    /**
     * Page number sent with each request, starting at 0; nothing in this class increments it.
     */
    public int           pageIndex = 0;
    public String        companyName = "";
    /**
     * The default of -1 is kept when the province extra is absent and is then sent as "-1".
     */
    public int           provinceCode = -1;
    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView         recyclerView;
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal> pageData;
    public LoadingDialog      loadingDialog;
    public TaxIllegalListActivity self;
    public TaxIllegalAdapter adapter;

    public static final int DEFAULT_EXTRA = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_illegal_list);
        ToastUtil.initActivity(this);
        this.self = this;
        // A missing company-name extra leaves this null rather than the empty-string default.
        this.companyName = getIntent().getStringExtra("extra_company_name");
        this.provinceCode = getIntent().getIntExtra("extra_province_code",-1);

        loadingDialog = new LoadingDialog(this);
        
        // Both the back and the refresh listener are built around this activity instance.
        findViewById(R.id.iv_back).setOnClickListener(new TaxIllegalBackListener(TaxIllegalListActivity.this));
        refreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);

        //刷新加载更多
        refreshRecyclerView.setOnRefreshListener(new TaxIllegalRefreshListener(TaxIllegalListActivity.this));
        //列表
        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaxIllegalAdapter(self);
        recyclerView.setAdapter(adapter);

        // The first call uses false, so the adapter's list is replaced.
        loadData(false);
    }

    /**
     * Fetches the tax-violation page at pageIndex for the company and province. loadmore decides
     * whether the rows extend or replace the current list. The success and failure paths both stop
     * refreshing and dismiss the loading dialog.
     */
    public final void loadData(final boolean loadmore) {
        ApiClient.withLoading(loadingDialog).searchTaxIllegalList(companyName,String.valueOf(provinceCode),pageIndex,new Api.Callback() {
            @Override
            public void OnSuccess(Object obj) {
                // The Object from the callback is cast to a page of tax-violation records.
                pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal>) obj;
                refreshRecyclerView.setHasContent(true);
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();


                // loadmore is the value passed when this request was made, not the state at the
                // time the response arrives.
                if(loadmore)
                    adapter.appendList(pageData.list);
                else
                    adapter.setList(pageData.list);


                //当成功获取到了最后一页的数据
                if (adapter.getItemCount() >= pageData.totalSize) {
                    // For example, a total of 12 with 12 rows loaded gives status 3; with 8 rows
                    // it gives status 2.
                    refreshRecyclerView.setFooterStatus(3);
                } else {
                    refreshRecyclerView.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int errorCode, String msg) {
                ToastUtil.show(msg);
                // Any failure marks the list as having no content and shows the returned message.
                refreshRecyclerView.setHasContent(false);
                loadingDialog.dismiss();
                refreshRecyclerView.stopRefreshing();
            }
        });
    }

    public class TaxIllegalAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.TaxIllegal> {
        public TaxIllegalAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tax_illegal;
        }

        @Override
        public void onBind(ViewHolder holder, final int position) {
            // Rows here only show text; no click listener is set, so tapping a tax-violation row
            // opens nothing.
            final PageCompanyChildDetailDO.TaxIllegal item = dataList.get(position);
            ((TextView)holder.getView(R.id.tv_case_type)).setText(item.case_type);
            ((TextView)holder.getView(R.id.tv_report_date)).setText(item.report_date);
            ((TextView)holder.getView(R.id.tv_error_real)).setText(item.error_real);
            ((TextView)holder.getView(R.id.tv_with_basis)).setText(item.with_basis);
            ((TextView)holder.getView(R.id.tv_law_person)).setText(item.law_person);
            ((TextView)holder.getView(R.id.tv_money_manager)).setText(item.money_manager);
            ((TextView)holder.getView(R.id.tv_middle_person)).setText(item.middle_person);
        }

    }
}
