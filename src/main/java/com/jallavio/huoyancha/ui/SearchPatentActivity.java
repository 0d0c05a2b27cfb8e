/*
 * Runs a keyword search for patent records and lists the results in a pull-to-refresh
 * RecyclerView. onCreate sets up the views, passes this activity to the editor-action, refresh and
 * history listeners, and attaches the patent adapter. The static search checks the keyword, adds
 * it to HistoryManager, and calls searchESPatent with the current pageIndex behind the loading
 * dialog. The callback receives the activity and the load-more flag. Rows show name, main number,
 * creator and patent number, and a tap opens PatentDetailActivity.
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

import app.listener.PatentEditorActionListener;
import app.listener.SearchPatentRefreshListener;
import app.listener.PatentHistoryClickListener;
import app.listener.PatentListCallback;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.ESPageCompanyPatentDO;
import com.jallavio.huoyancha.util.HistoryManager;

public class SearchPatentActivity extends AppCompatActivity {

    /**
     * New searches and load-mores share this path. Only the isLoadMore flag handed to the callback
     * distinguishes them, since the same text and pageIndex are sent.
     */
    public static void search(SearchPatentActivity activity, boolean isLoadMore) {

        String inputStr = activity.searchInput.getText().toString();
        // An empty field stops with a toast, before history or the network are touched. A field
        // containing spaces still searches.
        if (TextUtils.isEmpty(inputStr)) {
            ToastUtil.showToast("请输入要搜索的关键字");
            return;
        }
        HistoryManager hldm = HistoryManager.getInstance();
        hldm.addHistory(inputStr);
        // pageIndex is passed as it stands and not incremented here, so a new activity's first
        // request asks for page 0.
        ApiClient.withLoading(activity.loadingDialog).searchESPatent(inputStr, activity.pageIndex, new PatentListCallback(activity, isLoadMore));

    }

    /**
     * Refers to this instance after onCreate. The inner adapter and the keyboard Runnable use it
     * as their Context.
     */
    public SearchPatentActivity activity;

    public TextView countView;

    public EditText searchInput;

    public RefreshRecyclerView refreshLayout;

    public RecyclerView listView;
    public PatentAdapter adapter;

    public View emptyDescView;

    public int pageIndex;

    /**
     * Built in onCreate and handed to ApiClient.withLoading for each request. search before
     * onCreate would hand it null.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_patent);
        ToastUtil.setupWindow(this);
        activity = this;

        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage("加载中");

        countView = (TextView) findViewById(R.id.tv_count);
        searchInput = (EditText) findViewById(R.id.et_top_search);
        searchInput.setOnEditorActionListener(new PatentEditorActionListener(this));

        refreshLayout = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
        refreshLayout.setOnRefreshListener(new SearchPatentRefreshListener(this));

        // The list comes from inside RefreshRecyclerView, so refreshLayout must be looked up
        // first. Without the LayoutManager it would lay out no rows.
        listView = refreshLayout.getRecyclerView();
        listView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new PatentAdapter(this);
        listView.setAdapter(adapter);
        emptyDescView = findViewById(R.id.ll_desc);

        findViewById(R.id.tv_history).setOnClickListener(new PatentHistoryClickListener(this));

        searchInput.requestFocus();
        // show the soft keyboard once the layout is ready
        Handler handler = new Handler();
        // The Handler belongs to the main thread that runs onCreate, so the keyboard is shown on
        // the UI thread about 500 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showSoftInput(activity, searchInput);
            }
        }, 500);
    }


    public class PatentAdapter extends BaseRecyclerAdapter<ESPageCompanyPatentDO.Patent> {

        public PatentAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_patent;
        }

        @Override
        public void bindItem(ViewHolder holder, int postion) {
            // postion must index into the inherited list. item is final for capture by the click
            // handler.
            final ESPageCompanyPatentDO.Patent item = list.get(postion);
            View itemView = holder.getView(R.id.ll_itemview);

            TextView tv_patent_name = (TextView) holder.getView(R.id.tv_patent_name);
            tv_patent_name.setText(item.patent_name);
            TextView tv_main_no = (TextView) holder.getView(R.id.tv_main_no);
            tv_main_no.setText(item.main_no);
            TextView tv_creater = (TextView) holder.getView(R.id.tv_creater);
            tv_creater.setText(item.creater);
            // The tv_reg_no view shows patent_no. apply_no is not displayed but is passed to the
            // detail screen.
            TextView tv_reg_no = (TextView) holder.getView(R.id.tv_reg_no);
            tv_reg_no.setText(item.patent_no);

            // A new listener on each bind keeps recycled rows from opening the record they held
            // earlier.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activity, PatentDetailActivity.class);
                    intent.putExtra("extra_apply_no", item.apply_no);
                    intent.putExtra("extra_patent_no", item.patent_no);
                    activity.startActivity(intent);
                }
            });
        }

    }

}
