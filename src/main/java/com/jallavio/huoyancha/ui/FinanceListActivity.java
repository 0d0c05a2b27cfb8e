/*
 * Shows a company's financing rounds in a pull-to-refresh list loaded from the server page by
 * page. onCreate reads the company name and province code from the launching intent, wires the
 * back and refresh listeners, attaches FinanceAdapter and starts the first load. loadFinanceList
 * sends companyName, provinceCode and pageNum to Api.searchFinancemList. On success it replaces or
 * appends the returned list, then sets the footer status by comparing the adapter's item count
 * with totalSize. The fields are public, and the back and refresh listeners are constructed with
 * this activity.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import app.base.common.util.StatusBarUtil;
import app.listener.FinanceListCloseClickListener;
import app.listener.FinanceListRefreshListener;
import app.helper.ApiClient;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class FinanceListActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;

    public FinanceListActivity activity;
    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    public FinanceAdapter adapter;
    public LoadingDialog loadingDialog;
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance> financeData;
    /**
     * Starts at defaultIndex (0) and is sent as the page index of each request.
     */
    public int pageNum = defaultIndex;
    public String companyName = "";
    /**
     * -1 is used when the intent carries no province code, and it reaches the server as the string
     * "-1".
     */
    public int provinceCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_list);
        StatusBarUtil.setupStatusBar(this);
        activity = this;
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default above.
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);
        loadingDialog = new LoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new FinanceListCloseClickListener(this));

        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new FinanceListRefreshListener(this));

        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FinanceAdapter(activity);
        recyclerView.setAdapter(adapter);

        // The first load passes false, so the first page is appended to the still-empty adapter
        // rather than replacing its data.
        loadFinanceList(false);

    }

    /**
     * isRefresh chooses between setData, which replaces the list, and addData, which appends a
     * page; all UI updates happen in the callback.
     */
    public final void loadFinanceList(boolean isRefresh) {
        Api api = ApiClient.getApi(loadingDialog);
        api.searchFinancemList(companyName, String.valueOf(provinceCode), pageNum, new Api.Callback() {
            @Override
            public void OnSuccess(Object data) {
                financeData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance>) data;

                refreshRecyclerView.setRefreshing(true);
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                if (isRefresh) {
                    adapter.setData(financeData.list);
                } else {
                    adapter.addData(financeData.list);
                }

                // Status 3 is set once the adapter holds at least totalSize items, and 2
                // otherwise; for example, 20 loaded of 35 gives 2, and 35 of 35 gives 3.
                if (adapter.getItemCount() >= financeData.totalSize) {
                    refreshRecyclerView.setFooterStatus(3);
                } else {
                    refreshRecyclerView.setFooterStatus(2);
                }

            }

            // On failure the server's message is shown as a toast, and the refresh indicator and
            // loading dialog are closed while the adapter keeps its current rows.
            @Override
            public void onFial(int code, String errorMessage) {
                AppUtils.showToast(errorMessage);

                refreshRecyclerView.setRefreshing(false);
                loadingDialog.dismiss();
                refreshRecyclerView.stopRefreshing();
            }
        });
    }


    /**
     * Binds each Finance entry's date, round, amount and investor strings into an
     * item_finance_list row, reading entries from the inherited dataList.
     */
    public class FinanceAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.Finance> {

        public FinanceAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindData(ViewHolder holder, final int position) {
            PageCompanyChildDetailDO.Finance entity = dataList.get(position);
            TextView tvFinanceDate = (TextView) holder.getView(R.id.tv_finance_date);
            TextView tvFinanceRound = (TextView) holder.getView(R.id.tv_finance_round);
            TextView tvFinanceAmount = (TextView) holder.getView(R.id.tv_finance_amount);
            TextView tvFinanceInvestor = (TextView) holder.getView(R.id.tv_finance_investor);


            tvFinanceDate.setText(entity.finance_date);
            tvFinanceRound.setText(entity.finance_round);
            tvFinanceAmount.setText(entity.finance_amount);
            tvFinanceInvestor.setText(entity.finance_investor);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_finance_list;
        }
    }
}
