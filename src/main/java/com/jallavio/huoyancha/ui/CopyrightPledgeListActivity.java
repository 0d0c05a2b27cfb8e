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
import app.listener.CopyrightPledgeRefreshListener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

/**
 * Silences the unchecked warning from casting the callback's Object to the raw
 * PageCompanyChildDetailDO and storing it in the typed pageResult field.
 */
@SuppressWarnings("unchecked")
public class CopyrightPledgeListActivity extends AppCompatActivity {
    public static final int initialPage = 0;
    public int pageNo = initialPage;
    /**
     * Most recent successful page; only its list and totalSize are read here.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge> pageResult;
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;
    public RefreshRecyclerView refreshLayout;
    public String companyName = "";
    /**
     * Stays -1 when the extra is absent, and is then sent to the server as the text "-1".
     */
    public int provinceCode = -1;
    public CopyrightPledgeAdapter pledgeAdapter;
    public CopyrightPledgeListActivity hostActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copyright_pledge_list);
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
        refreshLayout.setOnRefreshListener(new CopyrightPledgeRefreshListener(this));
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pledgeAdapter = new CopyrightPledgeAdapter(hostActivity);
        recyclerView.setAdapter(pledgeAdapter);
        loadData(false);
    }

    public class CopyrightPledgeAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.CopyrightPledge> {

        @Override
        public int getLayoutId() {
            return R.layout.item_copyright_pledge;
        }

        @Override
        public void bindItem(ViewHolder holder, final int position) {
            // Copies eight pledge fields straight into the item_copyright_pledge row, as received,
            // with no formatting or null handling.
            final PageCompanyChildDetailDO.CopyrightPledge item = dataList.get(position);
            ((TextView) holder.getView(R.id.tv_name)).setText(item.name);
            ((TextView) holder.getView(R.id.tv_type)).setText(item.type);
            ((TextView) holder.getView(R.id.tv_license_no)).setText(item.license_no);
            ((TextView) holder.getView(R.id.tv_pledger)).setText(item.pledger);
            ((TextView) holder.getView(R.id.tv_pawnee)).setText(item.pawnee);
            ((TextView) holder.getView(R.id.tv_status)).setText(item.status);
            ((TextView) holder.getView(R.id.tv_publish_date)).setText(item.publish_date);
            ((TextView) holder.getView(R.id.tv_time_limit)).setText(item.time_limit);
        }
        public CopyrightPledgeAdapter(Context context) {
            super(context);
        }
    }

    /**
     * refresh=true appends the returned page after the rows already shown; false replaces them.
     * Both callbacks dismiss the dialog and stop the pull indicator.
     */
    public final void loadData(final boolean refresh) {
        ApiClient.getApi(loadingDialog).searchCopyrightPledgeList(companyName, String.valueOf(provinceCode), pageNo, new Api.Callback() {
            @Override
            public void OnSuccess(Object mdata) {
                pageResult = (PageCompanyChildDetailDO) mdata;
                refreshLayout.setLoadMoreEnabled(true);
                refreshLayout.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                if (refresh) {
                    pledgeAdapter.addData(pageResult.list);
                } else {
                    pledgeAdapter.setData(pageResult.list);
                }
                // footer status 3: everything loaded, 2: more items available
                if (pledgeAdapter.getItemCount() >= pageResult.totalSize) {
                    // Reached when, e.g., 25 items are shown and totalSize is 25. With 20 of 25,
                    // the else branch leaves the list open for more.
                    refreshLayout.setFooterStatus(3);
                } else {
                    refreshLayout.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int code, String msg) {
                AppUtils.showToast(msg);
                // Any failure, on the first page or a later one, switches load-more off until a
                // later success turns it back on.
                refreshLayout.setLoadMoreEnabled(false);
                loadingDialog.dismiss();
                refreshLayout.stopRefreshing();
            }
        });
    }
}
