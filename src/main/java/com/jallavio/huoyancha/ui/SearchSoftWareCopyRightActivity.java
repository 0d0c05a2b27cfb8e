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
import app.listener.SearchEditorActionListener;
import app.listener.SoftwareCopyrightCallback;
import app.listener.SoftwareCopyrightHistoryClickListener;
import app.listener.SoftwareCopyrightRefreshListener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.ESPageCompanySoftwareCopyrightDO;
import com.jallavio.huoyancha.util.HistoryManager;

/**
 * The views, the adapter, the dialog and the page number are public fields, and each listener or
 * callback built here is given the activity itself.
 */
public class SearchSoftWareCopyRightActivity extends AppCompatActivity {

    public TextView countView;
    public EditText searchEdit;
    public RefreshRecyclerView refreshList;
    public RecyclerView recyclerView;
    public SoftwareCopyrightAdapter adapter;
    public View descView;

    public LoadingDialog loadingDialog;
    /**
     * Holds the activity so the anonymous Runnable and click listener can refer to it, since
     * inside them "this" means the anonymous object.
     */
    public SearchSoftWareCopyRightActivity self;

    /**
     * Sent unchanged as the page argument of every search; this class only reads it, and it starts
     * at 0.
     */
    public int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_soft_ware_copy_right);
        ToastUtil.setStatusBar(this);
        self = this;
        loadingDialog = new LoadingDialog(this);
        // Only its message is set here; the dialog shows once a search hands it to ApiClient.with.
        loadingDialog.setMessage("加载中");

        countView = (TextView) findViewById(R.id.tv_count);

        searchEdit = (EditText) findViewById(R.id.et_top_search);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

        refreshList = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
        refreshList.setOnRefreshListener(new SoftwareCopyrightRefreshListener(this));
        // The layout manager and adapter go on the RecyclerView inside RefreshRecyclerView, not on
        // the wrapper itself.
        recyclerView = refreshList.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SoftwareCopyrightAdapter(this);
        recyclerView.setAdapter(adapter);

        descView = findViewById(R.id.ll_desc);

        findViewById(R.id.tv_history).setOnClickListener(new SoftwareCopyrightHistoryClickListener(this));

        //自动弹出键盘
        searchEdit.requestFocus();
        // A Handler built with no arguments runs its tasks on the current thread's Looper, here
        // the main thread, so the keyboard call runs on the UI thread 500 ms after focus has moved
        // to the search box.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showKeyboard(self, searchEdit);
            }
        }, 500);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, but a key of only spaces passes and is
     * searched. The key is saved to history before the request is sent, so it stays in history
     * even if the request fails.
     */
    public static void search(SearchSoftWareCopyRightActivity activity, boolean clear) {
        String searchKey = activity.searchEdit.getText().toString();
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtil.showToast("请输入要搜索的关键字");
        } else {
            HistoryManager.getInstance().add(searchKey);
            ApiClient.with(activity.loadingDialog)
                    .searchESSoftware(searchKey, activity.page, new SoftwareCopyrightCallback(activity, clear));
        }
    }


    public class SoftwareCopyrightAdapter extends BaseRecyclerAdapter<ESPageCompanySoftwareCopyrightDO.SoftwareCopyright> {

        public SoftwareCopyrightAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_software_copyright;
        }

        @Override
        public void onBind(ViewHolder holder, final int position) {
            // dataList is the list held by BaseRecyclerAdapter; position indexes straight into it.
            final ESPageCompanySoftwareCopyrightDO.SoftwareCopyright item = dataList.get(position);

            View itemview = holder.getView(R.id.ll_itemview);
            //软件名称
            TextView tvName = (TextView) holder.getView(R.id.tv_software_name);
            tvName.setText(item.software_name);
            //软件简称
            TextView tvShort = (TextView) holder.getView(R.id.tv_short_name);
            tvShort.setText(item.short_name);
            //批次号
            TextView tvNum = (TextView) holder.getView(R.id.tv_batch_num);
            tvNum.setText(item.batch_num);
            //开发者
            TextView tvWorker = (TextView) holder.getView(R.id.tv_software_worker);
            tvWorker.setText(item.software_worker);
            //注册号
            TextView tvRegister = (TextView) holder.getView(R.id.tv_reg_no);
            tvRegister.setText(item.reg_no);

            // A new listener is set on every bind, so a recycled row always opens the item it
            // currently shows, not the one it showed before.
            itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives only the company name and registration number,
                    // under the keys "extra_company_name" and "extra_reg_no".
                    Intent intent = new Intent(self, SoftwareCopyrightDetailActivity.class);
                    intent.putExtra("extra_company_name", item.company_name);
                    intent.putExtra("extra_reg_no", item.reg_no);
                    self.startActivity(intent);
                }
            });
        }
    }


}
