/*
 * Lists court announcements for one company, identified by the name and province code taken from
 * the intent extras. onCreate sets up the refresh layout and its inner RecyclerView, passes this
 * activity to CourtNoticeRefreshListener, and loads the first page. Each loadData call fetches the
 * page at pageNo, replaces or extends the adapter's items, and marks the footer as finished once
 * the shown count reaches the total the server reports.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import app.base.common.util.StatusBarUtil;
import app.helper.ApiClient;
import app.listener.CourtNoticeRefreshListener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

/**
 * Needed for the raw cast of the callback result into the generically typed pageResult field.
 */
@SuppressWarnings("unchecked")
public class CourtNoticeListActivity extends AppCompatActivity {
    public static final int initialPage = 0;
    public int pageNo = initialPage;
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice> pageResult;
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;
    public RefreshRecyclerView refreshLayout;
    public String companyName = "";
    /**
     * Falls back to -1 when the intent has no province code. The request then carries "-1".
     */
    public int provinceCode = -1;
    public CourtNoticeAdapter noticeAdapter;
    public CourtNoticeListActivity hostActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_court_notice_list);
        StatusBarUtil.apply(this);
        hostActivity = this;
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);
        loadingDialog = new LoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout = findViewById(R.id.refresh_recyclerview);
        refreshLayout.setOnRefreshListener(new CourtNoticeRefreshListener(this));
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new CourtNoticeAdapter(hostActivity);
        recyclerView.setAdapter(noticeAdapter);
        loadData(false);
    }

    public class CourtNoticeAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.CourtNotice> {

        @Override
        public int getLayoutId() {
            return R.layout.item_court_notice;
        }

        @Override
        public void bindItem(ViewHolder holder, final int position) {
            // Six notice fields go straight into the item_court_notice row as received; the row
            // container is looked up but gets no listener.
            final PageCompanyChildDetailDO.CourtNotice item = dataList.get(position);
            ((TextView) holder.getView(R.id.tv_date)).setText(item.date);
            ((TextView) holder.getView(R.id.tv_type)).setText(item.type);
            ((TextView) holder.getView(R.id.tv_cause)).setText(item.cause);
            ((TextView) holder.getView(R.id.tv_people)).setText(item.people);
            ((TextView) holder.getView(R.id.tv_court)).setText(item.court);
            ((TextView) holder.getView(R.id.tv_content)).setText(item.content);
        }
        public CourtNoticeAdapter(Context context) {
            super(context);
        }
    }

    /**
     * refresh=true appends the new page to the current rows, false replaces them. The Api is
     * obtained per call with the loading dialog, which both callbacks close.
     */
    public final void loadData(final boolean refresh) {
        ApiClient.getApi(loadingDialog).searchCourtNoticeList(companyName, String.valueOf(provinceCode), pageNo, new Api.Callback() {
            @Override
            public void OnSuccess(Object mdata) {
                pageResult = (PageCompanyChildDetailDO) mdata;
                refreshLayout.setLoadMoreEnabled(true);
                refreshLayout.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                if (refresh) {
                    noticeAdapter.addData(pageResult.list);
                } else {
                    noticeAdapter.setData(pageResult.list);
                }
                // footer status 3: everything loaded, 2: more items available
                if (noticeAdapter.getItemCount() >= pageResult.totalSize) {
                    // Example: totalSize 12 with 12 notices shown ends the list; 10 of 12 leaves
                    // the footer offering more.
                    refreshLayout.setFooterStatus(3);
                } else {
                    refreshLayout.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int code, String msg) {
                // Failure shows the server message, disables load-more whatever page failed, and
                // closes the spinner and the pull indicator.
                app.common.AppUtils.showToast(msg);
                refreshLayout.setLoadMoreEnabled(false);
                loadingDialog.dismiss();
                refreshLayout.stopRefreshing();
            }
        });
    }
}
