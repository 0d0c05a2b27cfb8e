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

import app.listener.ProductCopyrightEditorActionListener;
import app.listener.ProductCopyRightRefreshListener;
import app.listener.HistorySearchClickListener;
import app.listener.ProductCopyRightCallback;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.ESPageCompanyProductCopyrightDO;
import com.jallavio.huoyancha.util.HistoryManager;

public class SearchProductCopyRightActivity extends AppCompatActivity {

    /**
     * The same method serves a new search and a load-more. It always sends the current keyword and
     * pageIndex, and isLoadMore tells the callback which case applies.
     */
    public static void search(SearchProductCopyRightActivity activity, boolean isLoadMore) {

        String inputStr = activity.searchInput.getText().toString();
        // A blank field returns here with a toast, so nothing is added to history or requested. A
        // field of spaces is not blank and is searched.
        if (TextUtils.isEmpty(inputStr)) {
            ToastUtil.showToast("请输入要搜索的关键字");
            return;
        }
        // The keyword is saved to history before the request, so a failed search still leaves it
        // in the list.
        HistoryManager hldm = HistoryManager.getInstance();
        hldm.addHistory(inputStr);
        ApiClient.withLoading(activity.loadingDialog).searchESProduct(inputStr, activity.pageIndex, new ProductCopyRightCallback(activity, isLoadMore));

    }

    public SearchProductCopyRightActivity activity;

    public TextView countView;

    public EditText searchInput;

    public RefreshRecyclerView refreshLayout;

    public RecyclerView listView;
    public ProductCopyrightAdapter adapter;

    public View emptyDescView;

    /**
     * Sent unchanged with every search. It starts at 0, and no code in this class assigns it.
     */
    public int pageIndex;

    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product_copy_right);
        ToastUtil.setupWindow(this);
        // Assigned before anything that uses activity as a Context: the loading dialog, the
        // adapter's click handler and the delayed Runnable.
        activity = this;

        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage("加载中");

        countView = (TextView) findViewById(R.id.tv_count);
        searchInput = (EditText) findViewById(R.id.et_top_search);
        searchInput.setOnEditorActionListener(new ProductCopyrightEditorActionListener(this));

        refreshLayout = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
        refreshLayout.setOnRefreshListener(new ProductCopyRightRefreshListener(this));

        // Taken from inside RefreshRecyclerView, so it depends on refreshLayout being found first.
        // The LayoutManager must be set before rows can appear.
        listView = refreshLayout.getRecyclerView();
        listView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ProductCopyrightAdapter(this);
        listView.setAdapter(adapter);
        emptyDescView = findViewById(R.id.ll_desc);

        findViewById(R.id.tv_history).setOnClickListener(new HistorySearchClickListener(this));

        searchInput.requestFocus();
        // show the soft keyboard once the layout is ready
        Handler handler = new Handler();
        // The Handler is created on the main thread in onCreate, so showSoftInput runs there about
        // 500 ms after the field was focused.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showSoftInput(activity, searchInput);
            }
        }, 500);
    }


    public class ProductCopyrightAdapter extends BaseRecyclerAdapter<ESPageCompanyProductCopyrightDO.ProductCopyright> {

        public ProductCopyrightAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_product_copyright;
        }

        @Override
        public void bindItem(ViewHolder holder, int postion) {
            // postion must be within the inherited list. item is final so the click handler can
            // use it.
            final ESPageCompanyProductCopyrightDO.ProductCopyright item = list.get(postion);
            View itemView = holder.getView(R.id.ll_itemview);

            TextView tv_product_name = (TextView) holder.getView(R.id.tv_product_name);
            // The name view is filled from work_name, not from a field called product name.
            tv_product_name.setText(item.work_name);
            TextView tv_company_name = (TextView) holder.getView(R.id.tv_company_name);
            tv_company_name.setText(item.company_name);
            TextView tv_reg_no = (TextView) holder.getView(R.id.tv_reg_no);
            tv_reg_no.setText(item.reg_no);

            // Each bind replaces the listener on the recycled row, so the tap opens the item now
            // shown.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Only reg_no is passed, under the extra key extra_reg_no, so the detail
                    // screen must find the record from that value alone.
                    Intent intent = new Intent(activity, ProductCopyrightDetailActivity.class);
                    intent.putExtra("extra_reg_no", item.reg_no);
                    activity.startActivity(intent);
                }
            });
        }

    }

}
