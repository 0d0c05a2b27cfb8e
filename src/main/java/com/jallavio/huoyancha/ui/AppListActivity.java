/*
 * Paged list of a company's apps. onCreate reads the company name and province code from the
 * intent, sets up the refresh view and adapter, then calls loadData(false). loadData queries the
 * API with those two values and pageIndex, then replaces or appends rows and sets the footer
 * status by comparing the adapter's count with the reported total. pageIndex, pageData and the
 * views are public, and this file only reads pageIndex; the refresh listener is given the
 * activity.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.AppListBackClickListener;
import app.listener.AppListRefreshListener;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import lib.core.base.util.ToastUtil;
import app.helper.ApiClient;

import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class AppListActivity extends AppCompatActivity {

    /**
     * First page index; pageIndex starts here.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the activity itself so that the adapter and callbacks below can pass it where a
     * Context is needed.
     */
    public AppListActivity context;

    public RefreshRecyclerView refreshView;
    public RecyclerView recyclerView;

    public LoadingDialog progressDialog;

    /**
     * The last page received; its totalSize decides the footer status after each load.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP> pageData;

    public int pageIndex = DEFAULT_INDEX;
    public AppAdapter adapter;

    public String companyName = "";
    /**
     * Stays -1 when the extra is absent. loadData sends it as text, so a code of 11 goes out as
     * "11" and a missing one as "-1".
     */
    public int provinceCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        ToastUtil.initStatusBar(this);

        context = AppListActivity.this;

        // getStringExtra returns null when the extra is missing, which replaces the "" default.
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);

        progressDialog = new LoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(new AppListBackClickListener(AppListActivity.this));

        refreshView = findViewById(R.id.refresh_recyclerview);
        refreshView.setOnRefreshListener(new AppListRefreshListener(AppListActivity.this));
        recyclerView = refreshView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new AppAdapter(context);
        recyclerView.setAdapter(adapter);

        // The first load replaces the adapter's data rather than appending.
        loadData(false);
    }

    public final void loadData(boolean loadMore) {
        Api api = ApiClient.getApi(progressDialog);
        // The query is keyed by the company name, the province code as a string and the current
        // pageIndex.
        api.searchAppList(companyName, provinceCode + "", pageIndex, new Api.Callback() {

            @Override
            public void OnSuccess(Object object) {
                // Raw cast; the adapter treats the elements of its list as
                // PageCompanyChildDetailDO.APP.
                pageData = (PageCompanyChildDetailDO) object;

                refreshView.setHasContent(true);
                refreshView.stopRefreshing();
                progressDialog.dismiss();
                progressDialog.dismiss();
                // loadMore appends this page to the rows already shown; otherwise the page
                // replaces them.
                if (loadMore) {
                    adapter.addData(pageData.list);
                } else {
                    adapter.setData(pageData.list);
                }
                // Example: with totalSize 25 and pages of 10, after two pages the adapter holds 20
                // < 25, so the status is 2; after a third page of 5 it holds 25, so the status is
                // 3.
                if (adapter.getItemCount() >= pageData.totalSize) {
                    refreshView.setFooterStatus(3);
                } else {
                    refreshView.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int code, String message) {
                ToastUtil.showToast(message);

                refreshView.setHasContent(false);
                progressDialog.dismiss();
                refreshView.stopRefreshing();
            }
        });
    }

    public class AppAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.APP> {

        public AppAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBind(ViewHolder holder, int position) {
            // Binds name, type and brief text, and loads the logo into its image view; tapping the
            // logo opens it full size.
            PageCompanyChildDetailDO.APP app = dataList.get(position);
            View itemview = holder.getView(R.id.ll_itemview);
            TextView tvAppName = (TextView) holder.getView(R.id.tv_app_name);
            tvAppName.setText(app.app_name );
            TextView tvAppType = (TextView) holder.getView(R.id.tv_app_type);
            tvAppType.setText(app.app_type );
            TextView tvLogoBrief = (TextView) holder.getView(R.id.tv_logo_brief);
            tvLogoBrief.setText(app.logo_brief );
            ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
            // The image loader is given the activity rather than the Context passed to the
            // adapter.
            ImageUtil.getInstance().loadImage(AppListActivity.this.context, app.logo, ivLogo);
            ivLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoBigShowActivity.start(AppListActivity.this.context, app.logo);
                }
            });
        }

        @Override
        public int getLayoutId() {
            // Rows use item_app, which must contain ll_itemview, tv_app_name, tv_app_type,
            // tv_logo_brief and iv_logo.
            return R.layout.item_app;
        }
    }
}
