/*
 * Shows the results of a mobile number search as a refreshable, paged list. start opens the screen
 * only for a logged-in user and passes the search parameters as an intent extra. onCreate reads
 * them back into searchParam and runs the first load. loadData sends those parameters with
 * pageIndex and either replaces or appends the adapter's rows, then updates the footer state and
 * the total count label.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppUtils;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;
import app.excel.LoginLauncher;
import app.listener.MobileSearchDetailRefreshListener;
import app.listener.MobileSearchExportClickListener;
import app.helper.ApiClient;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.MobileSearchPageResult;
import com.jallavio.huoyancha.api.MobileSearchParamDO;
import com.jallavio.huoyancha.api.OperatorsDO;

public class MobileSearchDetaiNewActivity extends AppCompatActivity {
    public RefreshNewRecyclerView refreshRecyclerView;

    public MobileSearchDetaiNewActivity activity;
    public OperatorAdapter adapter;
    public TextView countText;
    /**
     * Sent with every request. No method here changes it, so paging depends on whoever changes
     * this field before calling loadData(true).
     */
    public int pageIndex = DEFAULT_PAGE;
    public static final int DEFAULT_PAGE = 0;
    public LoadingDialog loadingDialog;

    public MobileSearchParamDO searchParam = null;

    /**
     * When the user is not logged in, this opens the login flow and never starts the activity.
     */
    public static void start(Context context,MobileSearchParamDO paramDO){
        if (!AppUtils.isLoggedIn()) {
            LoginLauncher.launchLogin(context, null);
            return;
        }
        Intent intent = new Intent(context, MobileSearchDetaiNewActivity.class);
        intent.putExtra("extra_param",paramDO);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_search_detai_new);
        ToastUtil.init(this);
        activity = this;

        // loadData dereferences searchParam without a null check, so the activity expects to be
        // opened through start with this extra present.
        searchParam = (MobileSearchParamDO) getIntent().getSerializableExtra("extra_param");

        findViewById(R.id.iv_menu).setOnClickListener(new MobileSearchExportClickListener(this));
        refreshRecyclerView = findViewById(R.id.refreshNewRecyclerView);
        refreshRecyclerView.setOnRefreshListener(new MobileSearchDetailRefreshListener(this));
        countText = findViewById(R.id.tv_count);
        adapter = new OperatorAdapter(activity);

        refreshRecyclerView.setAdapter(adapter,new LinearLayoutManager(activity));

        loadingDialog = new LoadingDialog(activity);

        // The first load replaces the adapter contents rather than appending to them.
        loadData(false);
    }

    /**
     * isAppendData decides whether the returned page is added after the existing rows (load more)
     * or replaces them (refresh or first load).
     */
    public void loadData(boolean isAppendData){
        Api api = ApiClient.createApi(loadingDialog);
        api.mobileSearchES(searchParam.startCode, searchParam.midCode, searchParam.city_code,
                searchParam.province_code,searchParam.endCode, searchParam.crop, searchParam.mobileContains, pageIndex,
                new Api.Callback() {
                    @Override
                    public void OnSuccess(Object result) {
                        MobileSearchPageResult pageResult = (MobileSearchPageResult)result;
                        loadingDialog.dismiss();
                        // A null result only dismisses the dialog; the list, footer and count stay
                        // as they were.
                        if (pageResult != null){
                            refreshRecyclerView.setHasContent(true);
                            refreshRecyclerView.stopRefreshing();
                            if (isAppendData){
                                adapter.appendItems(pageResult.list);
                            }else{
                                adapter.setItems(pageResult.list);
                            }
                            // An empty page sets footer status 3 and a non-empty page sets status
                            // 2, which separates "no more data" from "more may follow".
                            if (pageResult.list.size() == 0) {
                                refreshRecyclerView.setFooterStatus(3);
                            } else {
                                refreshRecyclerView.setFooterStatus(2);
                            }
                            // Users who are not VIP see "*" instead of total_size, even when rows
                            // are shown.
                            if (!AppUtils.isVipUser()) {
                                countText.setText("*");
                            } else {
                                countText.setText(String.valueOf(pageResult.total_size));
                            }
                        }
                    }

                    @Override
                    public void onFial(int code, String msg) {
                        ToastUtil.show(msg);
                        loadingDialog.dismiss();
                        refreshRecyclerView.stopRefreshing();
                    }
                });
    }

    public class OperatorAdapter extends RefreshNewRecyclerView.LoadMoreAdapter<OperatorsDO>{

        public OperatorAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_operators_new;
        }

        @Override
        public void bindItemView(ViewHolder holder, int pos) {
            OperatorsDO operator = items.get(pos);
            TextView phoneText = (TextView)holder.getView(R.id.tv_phone);
            phoneText.setText(operator.telephone);
            TextView nameText = (TextView)holder.getView(R.id.tv_name);
            nameText.setText(operator.name);
            // Tapping a phone number shares an image made from that number, through
            // AppUtils.showImageShare.
            phoneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showImageShare(activity, operator.telephone);
                }
            });
        }
    }
}
