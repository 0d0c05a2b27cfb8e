/*
 * Lists a company's stock-pledge records page by page and opens StockPledgeDetailActivity when a
 * row is tapped. onCreate reads the company name and province code from the intent, attaches the
 * back and refresh listeners along with a vertical list adapter, and requests the first page.
 * loadData asks ApiClient for the page at pageIndex, then replaces or appends rows depending on
 * its flag and sets the footer state from the loaded count versus the server's total. Public
 * fields such as pageIndex, pageData and the views are shared with the listener objects that are
 * handed this activity.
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
import app.listener.StockPledgeBackListener;
import app.listener.StockPledgeRefreshListener;
import app.helper.ApiClient;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class StockPledgeListActivity extends AppCompatActivity {
    /**
     * Page number sent with each search; it starts at 0 and this class never changes it.
     */
    public int           pageIndex = 0;
    public String        companyName = "";
    /**
     * Stays -1 when the intent has no province extra; that value is sent as the string "-1".
     */
    public int           provinceCode = -1;
    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView         recyclerView;
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge> pageData;
    public LoadingDialog      loadingDialog;
    public StockPledgeListActivity self;
    public StockPledgeAdapter adapter;

    public static final int DEFAULT_EXTRA = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_pledge_list);
        ToastUtil.initActivity(this);
        this.self = this;
        // A missing extra yields null here, which overwrites the empty-string default.
        this.companyName = getIntent().getStringExtra("extra_company_name");
        this.provinceCode = getIntent().getIntExtra("extra_province_code",-1);

        loadingDialog = new LoadingDialog(this);
        
        // The back and refresh listeners both receive this activity instance.
        findViewById(R.id.iv_back).setOnClickListener(new StockPledgeBackListener(StockPledgeListActivity.this));
        refreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);

        //刷新加载更多
        refreshRecyclerView.setOnRefreshListener(new StockPledgeRefreshListener(StockPledgeListActivity.this));
        //列表
        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StockPledgeAdapter(self);
        recyclerView.setAdapter(adapter);

        // The initial request passes false, so whatever the adapter holds is replaced.
        loadData(false);
    }

    /**
     * Sends companyName, provinceCode as text and pageIndex to the pledge search. On success it
     * fills the adapter; on failure it shows the message. Either way the refresh indicator and the
     * loading dialog are closed.
     */
    public final void loadData(final boolean loadmore) {
        ApiClient.withLoading(loadingDialog).searchStockPledgeList(companyName,String.valueOf(provinceCode),pageIndex,new Api.Callback() {
            @Override
            public void OnSuccess(Object obj) {
                // The generic callback result is cast to a page of stock-pledge records.
                pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge>) obj;
                refreshRecyclerView.setHasContent(true);
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();


                // loadmore was captured when the call was made: true adds the page's rows after
                // the current ones, false replaces them.
                if(loadmore)
                    adapter.appendList(pageData.list);
                else
                    adapter.setList(pageData.list);


                //当成功获取到了最后一页的数据
                if (adapter.getItemCount() >= pageData.totalSize) {
                    // The comparison is between the rows now in the adapter and totalSize from the
                    // last page. For example, 30 rows against a total of 30 gives status 3, while
                    // 10 rows against 30 gives status 2.
                    refreshRecyclerView.setFooterStatus(3);
                } else {
                    refreshRecyclerView.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int errorCode, String msg) {
                ToastUtil.show(msg);
                // A failed request marks the list as empty of content, even when earlier pages are
                // already shown.
                refreshRecyclerView.setHasContent(false);
                loadingDialog.dismiss();
                refreshRecyclerView.stopRefreshing();
            }
        });
    }

    public class StockPledgeAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.StockPledge> {
        public StockPledgeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_stock_pledge;
        }

        @Override
        public void onBind(ViewHolder holder, final int position) {
            // The row comes from the adapter's dataList at this position, which loadData fills
            // through setList or appendList.
            final PageCompanyChildDetailDO.StockPledge item = dataList.get(position);
            View ll_itemview = holder.getView(R.id.ll_itemview);

            ((TextView)holder.getView(R.id.tv_reg_no)).setText(item.reg_no);
            ((TextView)holder.getView(R.id.tv_reg_date)).setText(item.reg_date);
            ((TextView)holder.getView(R.id.tv_equality_pawnee)).setText(item.equality_pawnee);
            ((TextView)holder.getView(R.id.tv_status)).setText(item.status);
            ((TextView)holder.getView(R.id.tv_pledge_name)).setText(item.pledge_name);


            // Rebinding replaces the click listener, so a recycled view opens the record it is
            // bound to now.
            ll_itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = self;
                    Intent intent = new Intent(context, StockPledgeDetailActivity.class);
                    // The same upper-case key is read back by StockPledgeDetailActivity.
                    intent.putExtra("EXTRA_STOCKPLEDGE", item);
                    context.startActivity(intent);
                }
            });
        }

    }
}
