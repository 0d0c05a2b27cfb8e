package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.SoftwareCopyrightBackListener;
import app.listener.SoftwareCopyrightListRefreshListener;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import lib.core.base.util.ToastUtil;
import app.helper.ApiClient;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class SoftwareCopyrightListActivity extends AppCompatActivity {
    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;

    public SoftwareCopyrightAdapter adapter;
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright> pageResult;
    public int pageIndex = 0;
    public LoadingDialog loadingDialog;
    public SoftwareCopyrightListActivity activity;
    public String companyName = "";
    public int provinceCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software_list_copyright);
        ToastUtil.adjustStatusBar(this);

        activity = this;
        // getStringExtra returns null when the extra is absent, so the "" initializer does not
        // survive a missing name.
        companyName = getIntent().getStringExtra("extra_company_name");
        // A missing province extra leaves -1, which is sent to the server as the text "-1".
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);
        loadingDialog = new LoadingDialog(this);
        //初始化组件
        View v = findViewById(R.id.iv_back);
        v.setOnClickListener(new SoftwareCopyrightBackListener(this));

        //---关键代码---获取Recycler以及刷新组件
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        //设置刷新监听
        refreshRecyclerView.setOnRefreshListener(new SoftwareCopyrightListRefreshListener(this));
        recyclerView = refreshRecyclerView.getRecyclerView();
        //给recyclerView设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        //设置adapter
        adapter = new SoftwareCopyrightAdapter(this);
        recyclerView.setAdapter(adapter);

        // The first load appends into the empty adapter, so the adapter must already be attached.
        loadData(false);
    }

    /**
     * isRefresh true replaces the list and false appends the page. The page requested is the
     * current pageIndex, which this method never changes.
     */
    public final void loadData(boolean isRefresh) {
        ApiClient.with(loadingDialog).searchSoftwareList(companyName, String.valueOf(provinceCode),
                pageIndex, new Api.Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright>>() {
                    @Override
                    public void OnSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright> data) {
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
                        // Row count against the server's totalSize. For example, 10 of 10 shows
                        // the no-more footer, 10 of 25 sets status 2, and 0 of 0 also counts as no
                        // more.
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
                        // Rows already loaded stay in the adapter. Only the content flag and the
                        // spinner are reset.
                        refreshRecyclerView.setHasContent(false);
                        loadingDialog.dismiss();
                        refreshRecyclerView.stopRefreshing();
                    }
                });
    }

    /**
     * Inner adapter that binds the summary fields into item_software_copyright and makes each row
     * clickable.
     */
    public class SoftwareCopyrightAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.SoftwareCopyright> {

        public SoftwareCopyrightAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_software_copyright;
        }

        @Override
        public void onBindItem(ViewHolder viewHolder, int position) {
            final PageCompanyChildDetailDO.SoftwareCopyright copyright = dataList.get(position);
            // ll_itemview is the row view that receives the click below.
            View itemView = viewHolder.getView(R.id.ll_itemview);

            TextView mTvSoftwareName = (TextView) viewHolder.getView(R.id.tv_software_name);
            mTvSoftwareName.setText(copyright.software_name);
            TextView mTvShortName = (TextView) viewHolder.getView(R.id.tv_short_name);
            mTvShortName.setText(copyright.short_name);
            TextView mTvBatchNum = (TextView) viewHolder.getView(R.id.tv_batch_num);
            mTvBatchNum.setText(copyright.batch_num);
            TextView mTvSoftwareWorker = (TextView) viewHolder.getView(R.id.tv_software_worker);
            mTvSoftwareWorker.setText(copyright.software_worker);
            TextView mTvRegNo = (TextView) viewHolder.getView(R.id.tv_reg_no);
            mTvRegNo.setText(copyright.reg_no);

            // The whole record is passed along, so the detail screen shows it without its own
            // network fetch.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SoftwareCopyrightListActivity.this.activity,
                            SoftwareCopyrightDetailActivity.class);
                    intent.putExtra("extra_product_copyright",
                            copyright);
                    SoftwareCopyrightListActivity.this.activity.startActivity(intent);
                }
            });
        }
    }

}
