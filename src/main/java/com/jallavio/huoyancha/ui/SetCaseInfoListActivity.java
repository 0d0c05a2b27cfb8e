package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.SetCaseInfoCloseListener;
import app.listener.SetCaseInfoRefreshListener;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import lib.core.base.util.ToastUtil;
import app.helper.ApiClient;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

/**
 * Paged list of set-case records for one company, shown in a RefreshRecyclerView and filled page
 * by page through loadData.
 */
public class SetCaseInfoListActivity extends AppCompatActivity {
    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;

    public SetCaseInfoAdapter adapter;
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo> pageResult;
    public int pageIndex = 0;
    public LoadingDialog loadingDialog;
    public SetCaseInfoListActivity activity;
    public String companyName = "";
    public int provinceCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_case_info_list);
        ToastUtil.adjustStatusBar(this);

        activity = this;
        // getStringExtra returns null when the extra is absent, so a missing name replaces the ""
        // initializer with null.
        companyName = getIntent().getStringExtra("extra_company_name");
        // A missing province extra leaves -1, which loadData sends to the server as the text "-1".
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);
        loadingDialog = new LoadingDialog(this);
        //初始化组件
        View v = findViewById(R.id.iv_back);
        v.setOnClickListener(new SetCaseInfoCloseListener(this));

        //---关键代码---获取Recycler以及刷新组件
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        //设置刷新监听
        refreshRecyclerView.setOnRefreshListener(new SetCaseInfoRefreshListener(this));
        recyclerView = refreshRecyclerView.getRecyclerView();
        //给recyclerView设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        //设置adapter
        adapter = new SetCaseInfoAdapter(this);
        // The adapter must be attached before the first loadData, because OnSuccess writes
        // straight into it.
        recyclerView.setAdapter(adapter);


        // The first load appends (isRefresh false) into the still-empty adapter, which gives the
        // same result as a replace.
        loadData(false);
    }

    /**
     * isRefresh true replaces the adapter contents with the returned page, and false appends it.
     * The page requested is whatever pageIndex holds, and this method does not change it.
     */
    public final void loadData(boolean isRefresh) {
        ApiClient.with(loadingDialog).searchSetCaseInfoList(companyName, String.valueOf(provinceCode),
                pageIndex, new Api.Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo>>() {
                    @Override
                    public void OnSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo> data) {
                        pageResult = data;

                        refreshRecyclerView.setHasContent(true);
                        refreshRecyclerView.stopRefreshing();
                        loadingDialog.dismiss();
                        loadingDialog.dismiss();
                        if (isRefresh) {
                            adapter.setData(pageResult.list);
                        } else {
                            adapter.addData(pageResult.list);
                        }
                        // Compares rows now held against the server's totalSize. For example, 20
                        // held of 20 shows the no-more footer, and 20 held of 45 sets status 2. An
                        // empty list with totalSize 0 also counts as no more.
                        if (adapter.getItemCount() >= pageResult.totalSize) {
                            //显示没有更多数据
                            refreshRecyclerView.setFooterStatus(3);
                        } else {
                            refreshRecyclerView.setFooterStatus(2);
                        }
                    }

                    @Override
                    public void onFial(int code, String mssg) {
                        ToastUtil.showToast(mssg);
                        // Rows already in the adapter are kept. Only the content flag and the
                        // refresh spinner are reset.
                        refreshRecyclerView.setHasContent(false);
                        loadingDialog.dismiss();
                        refreshRecyclerView.stopRefreshing();
                    }
                });
    }

    /**
     * Inner, non-static adapter, so it keeps a reference to the activity. It binds each
     * SetCaseInfo into item_set_case_info.
     */
    public class SetCaseInfoAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.SetCaseInfo> {

        public SetCaseInfoAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_set_case_info;
        }

        @Override
        public void onBindItem(ViewHolder viewHolder, int position) {
            // dataList is the backing list kept by BaseRecyclerAdapter and filled through setData
            // and addData.
            final PageCompanyChildDetailDO.SetCaseInfo setCaseInfo = dataList.get(position);
            viewHolder.getView(R.id.ll_itemview);

            TextView mTvCaseNo = (TextView) viewHolder.getView(R.id.tv_case_no);
            mTvCaseNo.setText(setCaseInfo.case_no);
            TextView mTvParty = (TextView) viewHolder.getView(R.id.tv_party);
            mTvParty.setText(setCaseInfo.party);
            TextView mTvDefendant = (TextView) viewHolder.getView(R.id.tv_defendant);
            mTvDefendant.setText(setCaseInfo.defendant);
            TextView mTvFirstTrial = (TextView) viewHolder.getView(R.id.tv_first_trial);
            mTvFirstTrial.setText(setCaseInfo.first_trial);
            TextView mTvPlaintiff = (TextView) viewHolder.getView(R.id.tv_plaintiff);
            mTvPlaintiff.setText(setCaseInfo.plaintiff);
            TextView mTvAppellee = (TextView) viewHolder.getView(R.id.tv_appellee);
            mTvAppellee.setText(setCaseInfo.appellee);
            TextView mTvSetDate = (TextView) viewHolder.getView(R.id.tv_set_date);
            mTvSetDate.setText(setCaseInfo.set_date);
            TextView mTvOpenCourtDate = (TextView) viewHolder.getView(R.id.tv_open_court_date);
            mTvOpenCourtDate.setText(setCaseInfo.open_court_date);
            TextView mTvEndDate = (TextView) viewHolder.getView(R.id.tv_end_date);
            mTvEndDate.setText(setCaseInfo.end_date);
            TextView mTvCourtName = (TextView) viewHolder.getView(R.id.tv_court_name);
            mTvCourtName.setText(setCaseInfo.court_name);
            TextView mTvJudge = (TextView) viewHolder.getView(R.id.tv_judge);
            mTvJudge.setText(setCaseInfo.judge);
            TextView mTvHelpJudge = (TextView) viewHolder.getView(R.id.tv_help_judge);
            mTvHelpJudge.setText(setCaseInfo.help_judge);
            TextView mTvCaseStatus = (TextView) viewHolder.getView(R.id.tv_case_status);
            mTvCaseStatus.setText(setCaseInfo.case_status);
        }
    }

}
