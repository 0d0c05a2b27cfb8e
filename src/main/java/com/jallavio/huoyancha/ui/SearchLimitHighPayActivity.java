/*
 * Runs a keyword search for high-spending-restriction records and shows them in a pull-to-refresh
 * list. onCreate builds the views and passes this activity to the editor-action, refresh and
 * history listeners. The static search validates the keyword, records it through HistoryManager,
 * and asks ApiClient for the page at pageIndex with the loading dialog attached. Its callback
 * receives the activity and the load-more flag. Each row fills five text fields, and a tap opens
 * LimitHighPayDetailActivity with three of the record's values.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.ApiClient;
import app.common.AppUtils;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;

import app.listener.LimitHighPayEditorActionListener;
import app.listener.SearchLimitHighPayRefreshListener;
import app.listener.LimitHighPayHistoryListener;
import app.listener.LimitHighPayListCallback;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.ESPageCompanyLimitHighPayDO;
import com.jallavio.huoyancha.util.HistoryManager;

public class SearchLimitHighPayActivity extends AppCompatActivity {

    /**
     * One entry point for both a first search and a load-more. The keyword and pageIndex go out
     * unchanged, and isLoadMore is only passed on to the callback.
     */
    public static void search(SearchLimitHighPayActivity activity, boolean isLoadMore) {

        String inputStr = activity.searchInput.getText().toString();
        // Empty input produces a toast and returns before the history write and the request.
        // Whitespace-only input is not empty and goes through.
        if (TextUtils.isEmpty(inputStr)) {
            ToastUtil.showToast("请输入要搜索的关键字");
            return;
        }
        // History is written before the request, so a keyword is remembered even when the search
        // returns an error.
        HistoryManager hldm = HistoryManager.getInstance();
        hldm.addHistory(inputStr);
        ApiClient.withLoading(activity.loadingDialog).searchESLimitHigh(inputStr, activity.pageIndex, new LimitHighPayListCallback(activity, isLoadMore));

    }

    public SearchLimitHighPayActivity activity;

    public TextView countView;

    public EditText searchInput;

    public RefreshRecyclerView refreshLayout;

    public RecyclerView listView;
    public LimitHighPayAdapter adapter;

    public View emptyDescView;

    /**
     * Page number sent with each search, defaulting to 0. This class reads it but never assigns
     * it.
     */
    public int pageIndex;

    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_limit_high_pay);
        ToastUtil.setupWindow(this);
        // Set first, because loadingDialog, the delayed Runnable and the adapter's click handler
        // all use activity as their Context.
        activity = this;

        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage("加载中");

        countView = (TextView) findViewById(R.id.tv_count);
        searchInput = (EditText) findViewById(R.id.et_top_search);
        searchInput.setOnEditorActionListener(new LimitHighPayEditorActionListener(this));

        refreshLayout = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
        refreshLayout.setOnRefreshListener(new SearchLimitHighPayRefreshListener(this));

        listView = refreshLayout.getRecyclerView();
        listView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new LimitHighPayAdapter(this);
        listView.setAdapter(adapter);
        emptyDescView = findViewById(R.id.ll_desc);

        findViewById(R.id.tv_history).setOnClickListener(new LimitHighPayHistoryListener(this));

        searchInput.requestFocus();
        // show the soft keyboard once the layout is ready
        Handler handler = new Handler();
        // Posted through a Handler created on the main thread in onCreate, so the keyboard is
        // shown on the UI thread about 500 ms after requestFocus.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showSoftInput(activity, searchInput);
            }
        }, 500);
    }


    public class LimitHighPayAdapter extends BaseRecyclerAdapter<ESPageCompanyLimitHighPayDO.LimitHighPay> {

        public LimitHighPayAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            // The inflated row must contain ll_itemview and the five TextView ids that bindItem
            // looks up.
            return R.layout.item_limit_high_pay;
        }

        @Override
        public void bindItem(ViewHolder holder, int postion) {
            // postion must be a valid index into the inherited list. item is final so onClick can
            // use it after bindItem returns.
            final ESPageCompanyLimitHighPayDO.LimitHighPay item = list.get(postion);
            View itemView = holder.getView(R.id.ll_itemview);

            TextView tv_limit_name = (TextView) holder.getView(R.id.tv_limit_name);
            // The title shows limit_name, while the click below sends company_name instead; the
            // two are separate fields of the record.
            tv_limit_name.setText(item.limit_name);
            TextView tv_apply_exe = (TextView) holder.getView(R.id.tv_apply_exe);
            tv_apply_exe.setText(item.apply_exe);
            TextView tv_set_date = (TextView) holder.getView(R.id.tv_set_date);
            tv_set_date.setText(item.set_date);
            TextView tv_about_company = (TextView) holder.getView(R.id.tv_about_company);
            tv_about_company.setText(item.about_company);
            TextView tv_case_no = (TextView) holder.getView(R.id.tv_case_no);
            tv_case_no.setText(item.case_no);

            // Rebinding a recycled row replaces its listener, so a tap always opens the item now
            // displayed.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The detail screen receives company_name, case_no and set_date under these
                    // extra keys and must read them by the same names.
                    Intent intent = new Intent(activity, LimitHighPayDetailActivity.class);
                    intent.putExtra("extra_company_name", item.company_name);
                    intent.putExtra("extra_case_no", item.case_no);
                    intent.putExtra("extra_set_date", item.set_date);
                    activity.startActivity(intent);
                }
            });
        }

    }

}
