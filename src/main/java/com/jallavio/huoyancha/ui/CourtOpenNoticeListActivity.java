/*
 * Lists court hearing announcements for a single company, named by the company-name and
 * province-code intent extras. onCreate builds the refresh layout and RecyclerView, registers
 * CourtOpenNoticeRefreshListener with this activity, and requests the first page through
 * loadData(false). loadData asks the Api from ActivityUtil.getApi for the page at pageNo, then
 * swaps in or appends the returned list. It then compares the adapter's item count with the
 * reported totalSize to decide whether the footer shows the end of the list or more to load.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import app.base.common.util.StatusBarUtil;
import app.helper.ApiClient;
import app.listener.CourtOpenNoticeRefreshListener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

/**
 * Covers the unchecked assignment of the raw PageCompanyChildDetailDO cast into pageResult's
 * parameterized type.
 */
@SuppressWarnings("unchecked")
public class CourtOpenNoticeListActivity extends AppCompatActivity {
    public static final int initialPage = 0;
    public int pageNo = initialPage;
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice> pageResult;
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;
    public RefreshRecyclerView refreshLayout;
    public String companyName = "";
    /**
     * Default -1 is kept when the extra is missing and goes to the server as "-1".
     */
    public int provinceCode = -1;
    public CourtOpenNoticeAdapter noticeAdapter;
    public CourtOpenNoticeListActivity hostActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_court_open_notice_list);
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
        refreshLayout.setOnRefreshListener(new CourtOpenNoticeRefreshListener(this));
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new CourtOpenNoticeAdapter(hostActivity);
        recyclerView.setAdapter(noticeAdapter);
        loadData(false);
    }

    public class CourtOpenNoticeAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.CourtOpenNotice> {

        @Override
        public int getLayoutId() {
            return R.layout.item_court_open_notice;
        }

        @Override
        public void bindItem(ViewHolder holder, final int position) {
            // Fills twelve text views from the hearing record as received: case details, the
            // plaintiff and defendant lists, region, department, judge, judge type and court. No
            // formatting or null handling is applied.
            final PageCompanyChildDetailDO.CourtOpenNotice item = dataList.get(position);
            ((TextView) holder.getView(R.id.tv_open_date)).setText(item.open_date);
            ((TextView) holder.getView(R.id.tv_case_no)).setText(item.case_no);
            ((TextView) holder.getView(R.id.tv_case_reason)).setText(item.case_reason);
            ((TextView) holder.getView(R.id.tv_plaintifflist)).setText(item.plaintifflist);
            ((TextView) holder.getView(R.id.tv_defendantlist)).setText(item.defendantlist);
            ((TextView) holder.getView(R.id.tv_content)).setText(item.content);
            ((TextView) holder.getView(R.id.tv_region)).setText(item.region);
            ((TextView) holder.getView(R.id.tv_department)).setText(item.department);
            ((TextView) holder.getView(R.id.tv_judge)).setText(item.judge);
            ((TextView) holder.getView(R.id.tv_judge_type)).setText(item.judge_type);
            ((TextView) holder.getView(R.id.tv_court)).setText(item.court);
            ((TextView) holder.getView(R.id.tv_tribunal)).setText(item.tribunal);
        }
        public CourtOpenNoticeAdapter(Context context) {
            super(context);
        }
    }

    /**
     * refresh=true adds the returned hearings after those already listed, while false replaces the
     * list. The loading dialog and pull indicator are closed by whichever callback runs.
     */
    public final void loadData(final boolean refresh) {
        ApiClient.getApi(loadingDialog).searchCourtOpenNoticeList(companyName, String.valueOf(provinceCode), pageNo, new Api.Callback() {
            @Override
            public void OnSuccess(Object mdata) {
                // The response arrives as Object and is cast to the page type; only its list and
                // totalSize are used below.
                pageResult = (PageCompanyChildDetailDO) mdata;
                refreshLayout.setLoadMoreEnabled(true);
                refreshLayout.stopRefreshing();
                loadingDialog.dismiss();
                if (refresh) {
                    noticeAdapter.addData(pageResult.list);
                } else {
                    noticeAdapter.setData(pageResult.list);
                }
                // footer status 3: everything loaded, 2: more items available
                if (noticeAdapter.getItemCount() >= pageResult.totalSize) {
                    // Example: 30 hearings shown against a totalSize of 30 ends the list; 20 of 30
                    // takes the else branch and keeps loading possible.
                    refreshLayout.setFooterStatus(3);
                } else {
                    refreshLayout.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int code, String msg) {
                AppUtils.showToast(msg);
                // Every failure turns load-more off, on the first page or any later one, until a
                // successful response turns it back on.
                refreshLayout.setLoadMoreEnabled(false);
                loadingDialog.dismiss();
                refreshLayout.stopRefreshing();
            }
        });
    }
}
