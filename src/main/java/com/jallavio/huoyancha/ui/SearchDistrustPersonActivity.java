/*
 * Runs a keyword search for distrust-person records and shows the results in a pull-to-refresh
 * list. onCreate builds the views, hands this activity to the editor-action, refresh and history
 * listeners, and attaches the row adapter. The static search reads the keyword and stores it in
 * the shared HistoryManager. It then asks ApiClient, behind the loading dialog, for the page at
 * pageIndex, giving the callback the activity and the load-more flag. search must run only after
 * onCreate, because it reads searchInput and loadingDialog.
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

import app.listener.DistrustPersonEditorActionListener;
import app.listener.SearchDistrustPersonRefreshListener;
import app.listener.DistrustHistoryClickListener;
import app.listener.DistrustPersonSearchCallback;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.ESPageCompanyDistrustPersonDO;
import com.jallavio.huoyancha.util.HistoryManager;

public class SearchDistrustPersonActivity extends AppCompatActivity {

    /**
     * A fresh search and a load-more take the same path. The keyword and the current pageIndex are
     * sent either way; only the isLoadMore flag handed to the callback differs.
     */
    public static void search(SearchDistrustPersonActivity activity, boolean isLoadMore) {

        String inputStr = activity.searchInput.getText().toString();
        // An empty field stops here with a toast, before history or the network is touched. A
        // field holding only spaces is not empty, so it is stored and searched.
        if (TextUtils.isEmpty(inputStr)) {
            ToastUtil.showToast("请输入要搜索的关键字");
            return;
        }
        // The keyword goes into history before the request is made, so it is kept even if the
        // search later fails.
        HistoryManager hldm = HistoryManager.getInstance();
        hldm.addHistory(inputStr);
        ApiClient.withLoading(activity.loadingDialog).searchESDistrustPerson(inputStr, activity.pageIndex, new DistrustPersonSearchCallback(activity, isLoadMore));

    }

    public SearchDistrustPersonActivity activity;

    public TextView countView;

    public EditText searchInput;

    public RefreshRecyclerView refreshLayout;

    public RecyclerView listView;
    public DistrustPersonAdapter adapter;

    public View emptyDescView;

    /**
     * Sent as-is with every request. It starts at the int default 0, and nothing in this class
     * changes it.
     */
    public int pageIndex;

    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_distrust_person);
        ToastUtil.setupWindow(this);
        // Must be set before the adapter and the delayed Runnable are created, since both use
        // activity as their Context.
        activity = this;

        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage("加载中");

        countView = (TextView) findViewById(R.id.tv_count);
        searchInput = (EditText) findViewById(R.id.et_top_search);
        searchInput.setOnEditorActionListener(new DistrustPersonEditorActionListener(this));

        refreshLayout = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
        refreshLayout.setOnRefreshListener(new SearchDistrustPersonRefreshListener(this));

        listView = refreshLayout.getRecyclerView();
        listView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new DistrustPersonAdapter(this);
        listView.setAdapter(adapter);
        emptyDescView = findViewById(R.id.ll_desc);

        findViewById(R.id.tv_history).setOnClickListener(new DistrustHistoryClickListener(this));

        searchInput.requestFocus();
        // show the soft keyboard once the layout is ready
        Handler handler = new Handler();
        // The no-argument Handler posts to the thread running onCreate, the main thread. So
        // showSoftInput runs on the UI thread about 500 ms later, after requestFocus has already
        // chosen the field.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showSoftInput(activity, searchInput);
            }
        }, 500);
    }


    public class DistrustPersonAdapter extends BaseRecyclerAdapter<ESPageCompanyDistrustPersonDO.DistrustPerson> {

        public DistrustPersonAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_distrust_person;
        }

        @Override
        public void bindItem(ViewHolder viewHolder, int postion) {
            // postion must be a valid index into the list inherited from BaseRecyclerAdapter. item
            // is final so the click handler below can capture it.
            final ESPageCompanyDistrustPersonDO.DistrustPerson item = list.get(postion);
            View itemView = viewHolder.getView(R.id.ll_itemview);

            TextView tv_distrust_name = (TextView) viewHolder.getView(R.id.tv_distrust_name);
            tv_distrust_name.setText(item.company_name);
            TextView tv_case_no = (TextView) viewHolder.getView(R.id.tv_case_no);
            tv_case_no.setText(item.verdict_case_number);

            // Rows are recycled, so the listener is replaced on every bind; otherwise a reused row
            // would open the record it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activity, DistrustPersonDetailActivity.class);
                    intent.putExtra("extra_company_name", item.company_name);
                    intent.putExtra("extra_verdict_case_number", item.verdict_case_number);
                    activity.startActivity(intent);
                }
            });
        }

    }

}
