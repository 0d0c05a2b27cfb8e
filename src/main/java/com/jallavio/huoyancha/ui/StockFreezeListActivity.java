/*
 * Lists a company's stock-freeze records page by page and opens StockFreezeDetailActivity when a
 * row is tapped. onCreate reads the company name and province code from the intent, wires the back
 * and refresh listeners, attaches the adapter and requests the first page. loadData sends the
 * search through ApiClient with the loading dialog, then either replaces or appends the adapter's
 * rows and sets the footer state by comparing the row count with the server's total. The page
 * index, the last page result and the views are public fields shared with the listener objects
 * that receive this activity.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import lib.core.base.util.ToastUtil;
import app.listener.StockFreezeBackListener;
import app.listener.StockFreezeRefreshListener;
import app.helper.ApiClient;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class StockFreezeListActivity extends AppCompatActivity {
    /**
     * Page number sent with every request; it starts at 0 and this class only reads it.
     */
    public int           pageIndex = 0;
    public String        companyName = "";
    /**
     * -1 is the fallback when the intent has no province extra, and it is then sent to the server
     * as the string "-1".
     */
    public int           provinceCode = -1;
    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView         recyclerView;
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze> pageData;
    public LoadingDialog      loadingDialog;
    public StockFreezeListActivity self;
    public StockFreezeAdapter adapter;

    public static final int DEFAULT_EXTRA = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_freeze_list);
        ToastUtil.initActivity(this);
        this.self = this;
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default.
        this.companyName = getIntent().getStringExtra("extra_company_name");
        this.provinceCode = getIntent().getIntExtra("extra_province_code",-1);

        loadingDialog = new LoadingDialog(this);
        
        // The listener receives the activity itself rather than a view or callback.
        findViewById(R.id.iv_back).setOnClickListener(new StockFreezeBackListener(StockFreezeListActivity.this));
        refreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);

        //刷新加载更多
        refreshRecyclerView.setOnRefreshListener(new StockFreezeRefreshListener(StockFreezeListActivity.this));
        //列表
        recyclerView = refreshRecyclerView.getRecyclerView();
        // The list is vertical, with one record per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StockFreezeAdapter(self);
        recyclerView.setAdapter(adapter);

        // The first load passes false, so the adapter's rows are replaced rather than appended to.
        loadData(false);
    }

    /**
     * Requests the page at pageIndex and fills the list. With loadmore true the new rows are added
     * after the existing ones; otherwise they replace them. Both outcomes stop the refresh
     * indicator and dismiss the loading dialog.
     */
    public final void loadData(final boolean loadmore) {
        ApiClient.withLoading(loadingDialog).searchStockFreezeList(companyName,String.valueOf(provinceCode),pageIndex,new Api.Callback() {
            @Override
            public void OnSuccess(Object obj) {
                // The callback hands back a plain Object, which is cast to a page of stock-freeze
                // records.
                pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze>) obj;
                refreshRecyclerView.setHasContent(true);
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();


                // The choice between append and replace comes from the loadmore flag captured when
                // the request was sent.
                if(loadmore)
                    adapter.appendList(pageData.list);
                else
                    adapter.setList(pageData.list);


                //当成功获取到了最后一页的数据
                if (adapter.getItemCount() >= pageData.totalSize) {
                    // For example, with totalSize 25, a first page of 20 rows gives 20 < 25 and
                    // status 2. Appending 5 more rows gives 25 >= 25 and status 3. Using >= also
                    // treats a count above the total as the end.
                    refreshRecyclerView.setFooterStatus(3);
                } else {
                    refreshRecyclerView.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int errorCode, String msg) {
                ToastUtil.show(msg);
                // Any failure, including one during load-more, marks the list as having no content
                // and shows the server message as a toast.
                refreshRecyclerView.setHasContent(false);
                loadingDialog.dismiss();
                refreshRecyclerView.stopRefreshing();
            }
        });
    }

    public class StockFreezeAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.StockFreeze> {
        public StockFreezeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_stock_freeze;
        }

        @Override
        public void onBind(ViewHolder holder, final int position) {
            // The row is taken from the adapter's dataList at the bound position, which setList
            // and appendList in loadData are expected to fill.
            final PageCompanyChildDetailDO.StockFreeze item = dataList.get(position);
            View ll_itemview = holder.getView(R.id.ll_itemview);

            ((TextView)holder.getView(R.id.tv_exe_no)).setText(item.exe_no);
            ((TextView)holder.getView(R.id.tv_bexe_person)).setText(item.bexe_person);
            ((TextView)holder.getView(R.id.tv_amount)).setText(item.amount);
            ((TextView)holder.getView(R.id.tv_type)).setText(item.type);
            ((TextView)holder.getView(R.id.tv_status)).setText(item.status);


            // The listener is reset on every bind, so a recycled row always opens the record it
            // currently shows.
            ll_itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = self;
                    Intent intent = new Intent(context, StockFreezeDetailActivity.class);
                    // The key must match what StockFreezeDetailActivity reads with
                    // getSerializableExtra.
                    intent.putExtra("extra_stockfreeze", item);
                    context.startActivity(intent);
                }
            });
        }

    }
}
