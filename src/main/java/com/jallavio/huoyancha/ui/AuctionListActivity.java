/*
 * Paged list of a company's auctions. onCreate reads the company name and province code from the
 * intent, builds the refresh view and adapter, and calls loadData(false). Each load sends those
 * values and pageIndex to searchAuctionList, then replaces or appends rows and sets the footer
 * status from the adapter's count against totalSize. Tapping a row opens AuctionDetailActivity
 * with that row as extra_auction. pageIndex is public and is only read in this file; the refresh
 * listener receives the activity.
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

import app.listener.AuctionBackClickListener;
import app.listener.AuctionListRefreshListener;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import lib.core.base.util.ToastUtil;
import app.helper.ApiClient;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

//拍卖公告
public class AuctionListActivity extends AppCompatActivity {


    /**
     * First page index; pageIndex starts at this value.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * The activity itself, used by the row click to start the detail screen.
     */
    public AuctionListActivity context;

    public RefreshRecyclerView refreshView;
    public RecyclerView recyclerView;

    public LoadingDialog progressDialog;

    /**
     * The most recent page received; its totalSize drives the footer status.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction> pageData;

    public int pageIndex = DEFAULT_INDEX;
    public AuctionAdapter adapter;

    public String companyName = "";
    /**
     * Stays -1 without the extra, and is then sent as the string "-1".
     */
    public int provinceCode = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_list);
        ToastUtil.initStatusBar(this);

        context = AuctionListActivity.this;

        // A missing name extra gives null, which replaces the "" default.
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);

        progressDialog = new LoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(new AuctionBackClickListener(AuctionListActivity.this));

        refreshView = findViewById(R.id.refresh_recyclerview);
        refreshView.setOnRefreshListener(new AuctionListRefreshListener(AuctionListActivity.this));
        recyclerView = refreshView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new AuctionAdapter(context);
        recyclerView.setAdapter(adapter);

        // The initial load replaces the adapter's data.
        loadData(false);

    }

    public final void loadData(boolean loadMore) {
        Api api = ApiClient.getApi(progressDialog);
        // The province code is turned into text by string concatenation, so 44 becomes "44".
        api.searchAuctionList(companyName, provinceCode + "", pageIndex, new Api.Callback() {

            @Override
            public void OnSuccess(Object object) {
                // Raw cast; the adapter reads the list elements as
                // PageCompanyChildDetailDO.Auction.
                pageData = (PageCompanyChildDetailDO) object;

                refreshView.setHasContent(true);
                refreshView.stopRefreshing();
                progressDialog.dismiss();
                progressDialog.dismiss();
                // loadMore adds the page after the existing rows; otherwise the page replaces
                // them.
                if (loadMore) {
                    adapter.addData(pageData.list);
                } else {
                    adapter.setData(pageData.list);
                }
                // Example: with totalSize 12 and a first page of 10 the adapter holds 10 < 12, so
                // the status is 2; once a page of 2 is appended it holds 12, so the status is 3.
                if (adapter.getItemCount() >= pageData.totalSize) {
                    refreshView.setFooterStatus(3);
                } else {
                    refreshView.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int code, String message) {
                ToastUtil.showToast(message);

                refreshView.setHasContent(false);
                progressDialog.dismiss();
                refreshView.stopRefreshing();
            }
        });
    }

    public class AuctionAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.Auction> {

        public AuctionAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBind(ViewHolder holder, int position) {
            // Each row shows the title, date, court and start price, and the whole row view is
            // clickable.
            PageCompanyChildDetailDO.Auction item = dataList.get(position);
            View itemview = holder.getView(R.id.ll_itemview);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            tvTitle.setText(item.title);
            TextView tvDate = (TextView) holder.getView(R.id.tv_auction_date);
            tvDate.setText( item.auction_date);

            TextView tvCourt = (TextView) holder.getView(R.id.tv_court);
            tvCourt.setText( item.court);

            TextView tvPrice = (TextView) holder.getView(R.id.tv_startprice);
            tvPrice.setText( item.startprice);


            // The click captures this row's item and sends it to the detail screen.
            itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context activityContext = AuctionListActivity.this.context;
                    Intent intent = new Intent(activityContext, AuctionDetailActivity.class);
                    // The key must match the one AuctionDetailActivity reads with
                    // getSerializableExtra; otherwise the detail screen gets null and closes.
                    intent.putExtra("extra_auction", item);
                    activityContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getLayoutId() {
            // Rows use item_auction, which must contain ll_itemview, tv_title, tv_auction_date,
            // tv_court and tv_startprice.
            return R.layout.item_auction;
        }
    }
}
