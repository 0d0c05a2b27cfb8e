/*
 * Runs a keyword search for execute-person records and lists the results in a pull-to-refresh
 * RecyclerView. onCreate inflates the layout, wires the editor-action, refresh and history-pick
 * listeners to this activity, and attaches the adapter. The static search checks the keyword, adds
 * it to the HistoryManager singleton and calls searchESExecutePerson with the current pageIndex
 * behind the loading dialog. The callback receives the activity and whether the call is a
 * load-more. Each row shows the company name and case number and opens ExecutePersonDetailActivity
 * when tapped.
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

import app.listener.ExecutePersonEditorActionListener;
import app.listener.SearchExecutePersonRefreshListener;
import app.listener.HistoryPickListener;
import app.listener.SearchExecutePersonCallback;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.ESPageCompanyExecutePersonDO;
import com.jallavio.huoyancha.util.HistoryManager;

public class SearchExecutePersonActivity extends AppCompatActivity {

    /**
     * Used both for a new search and for loading more; the request is the same in both cases, and
     * the callback decides what to do with the results using isLoadMore.
     */
    public static void search(SearchExecutePersonActivity activity, boolean isLoadMore) {

        String inputStr = activity.searchInput.getText().toString();
        // Blank input ends here with a toast, so no history entry and no request are made. Spaces
        // alone count as input.
        if (TextUtils.isEmpty(inputStr)) {
            ToastUtil.showToast("请输入要搜索的关键字");
            return;
        }
        HistoryManager hldm = HistoryManager.getInstance();
        hldm.addHistory(inputStr);
        // The current pageIndex is read, not advanced, here; on a new activity the first request
        // carries 0.
        ApiClient.withLoading(activity.loadingDialog).searchESExecutePerson(inputStr, activity.pageIndex, new SearchExecutePersonCallback(activity, isLoadMore));

    }

    /**
     * Holds this instance once onCreate sets it. The keyboard Runnable and the inner adapter's
     * click handler reach the activity through it.
     */
    public SearchExecutePersonActivity activity;

    public TextView countView;

    public EditText searchInput;

    public RefreshRecyclerView refreshLayout;

    public RecyclerView listView;
    public ExecutePersonAdapter adapter;

    public View emptyDescView;

    public int pageIndex;

    /**
     * Created once in onCreate and wrapped around every request by ApiClient.withLoading. Calling
     * search before onCreate would pass null.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_execute_person);
        ToastUtil.setupWindow(this);
        activity = this;

        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage("加载中");

        countView = (TextView) findViewById(R.id.tv_count);
        searchInput = (EditText) findViewById(R.id.et_top_search);
        searchInput.setOnEditorActionListener(new ExecutePersonEditorActionListener(this));

        refreshLayout = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
        refreshLayout.setOnRefreshListener(new SearchExecutePersonRefreshListener(this));

        // The RecyclerView lives inside RefreshRecyclerView, so it can only be fetched after
        // refreshLayout is found. It needs the LayoutManager set below to lay out rows.
        listView = refreshLayout.getRecyclerView();
        listView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ExecutePersonAdapter(this);
        listView.setAdapter(adapter);
        emptyDescView = findViewById(R.id.ll_desc);

        findViewById(R.id.tv_history).setOnClickListener(new HistoryPickListener(this));

        // Focus is requested first so that the keyboard shown 500 ms later attaches to this field.
        searchInput.requestFocus();
        // show the soft keyboard once the layout is ready
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showSoftInput(activity, searchInput);
            }
        }, 500);
    }


    public class ExecutePersonAdapter extends BaseRecyclerAdapter<ESPageCompanyExecutePersonDO.ExecutePerson> {

        public ExecutePersonAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_execute_person;
        }

        @Override
        public void bindItem(ViewHolder holder, int postion) {
            // postion has to fall within the inherited list. The item is captured as final for the
            // click handler.
            final ESPageCompanyExecutePersonDO.ExecutePerson item = list.get(postion);
            View itemView = holder.getView(R.id.ll_itemview);

            TextView tv_execute_name = (TextView) holder.getView(R.id.tv_execute_name);
            tv_execute_name.setText(item.company_name);//执行人
            TextView tv_case_no = (TextView) holder.getView(R.id.tv_case_no);
            tv_case_no.setText(item.case_no);//案号

            // A new listener is set on each bind because views are reused. This keeps a tap tied
            // to the item currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The detail screen gets the row's company_name and case_no under these two
                    // extra keys, and must read them by the same names.
                    Intent intent = new Intent(activity, ExecutePersonDetailActivity.class);
                    intent.putExtra("extra_company_name", item.company_name);
                    intent.putExtra("extra_case_no", item.case_no);
                    activity.startActivity(intent);
                }
            });
        }

    }

}
