/*
 * Searches by boss name and lists the matching companies with paging. onCreate shows the loading
 * dialog, wires the search box's editor action, the refresh listener and the history link, then
 * focuses the box and opens the keyboard half a second later. The static search method reads the
 * box, rejects an empty key, records the key in HistoryManager and requests the page at pageIndex,
 * telling BossSearchCallback whether to append. CompanyAdapter binds each company row and opens
 * that company's detail screen on tap.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.helper.ApiClient;
import app.common.AppUtils;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;
import app.listener.BossSearchCallback;
import app.listener.SearchBossEditorListener;
import app.listener.SearchBossHistoryListener;
import app.listener.SearchBossRefreshListener;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.ESPageCompanyGongshangDO;
import com.jallavio.huoyancha.util.HistoryManager;

public class SearchBossActivity extends AppCompatActivity {

    public SearchBossActivity context;

    public RefreshNewRecyclerView refreshRecyclerView;
    /**
     * Starts at 0 by Java default and is sent unchanged with each search; nothing in this class
     * advances it.
     */
    public int pageIndex;

    public CompanyAdapter adapter;

    public LoadingDialog loadingDialog;

    public EditText searchEdit;
    public TextView countText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_boss);
        ToastUtil.setupActivity(this);
        context = this;
        loadingDialog = new LoadingDialog(this);
        // Shown at creation, before any search request is made.
        loadingDialog.show("加载中");

        countText = (TextView) findViewById(R.id.tv_count);

        searchEdit = (EditText) findViewById(R.id.et_top_search);
        searchEdit.setOnEditorActionListener(new SearchBossEditorListener(this));

        refreshRecyclerView = (RefreshNewRecyclerView) findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new SearchBossRefreshListener(this));

        adapter = new CompanyAdapter(this);
        refreshRecyclerView.setAdapter(adapter, new LinearLayoutManager(this));

        // 搜索记录点击
        findViewById(R.id.tv_history).setOnClickListener(
                new SearchBossHistoryListener(this));
        searchEdit.requestFocus();
        // 弹出键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showKeyboard(context, searchEdit);
            }
        }, 500);
    }


    public class CompanyAdapter extends RefreshNewRecyclerView.LoadMoreAdapter<ESPageCompanyGongshangDO.Company> {

        public CompanyAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_legal_person;
        }

        @Override
        public void bindItemView(ViewHolder viewHolder, int position) {
            // items belongs to LoadMoreAdapter; the row is captured as final so the click listener
            // below opens the company it was bound with.
            final ESPageCompanyGongshangDO.Company item = items.get(position);
            View getView = viewHolder.getView(R.id.ll_itemview);
            TextView textCharacter = (TextView) viewHolder.getView(R.id.tv_character);
            TextView textCompanyName = (TextView) viewHolder.getView(R.id.tv_company_name);
            TextView textLegalPersion = (TextView) viewHolder.getView(R.id.tv_legal_person);
            TextView textOpenData = (TextView) viewHolder.getView(R.id.tv_open_time);
            TextView textRegMoney = (TextView) viewHolder.getView(R.id.tv_reg_money);
            TextView textRegMoneyUnit = (TextView) viewHolder.getView(R.id.tv_reg_money_unit);
            // Uses the first character of legal_person as the row's letter. For an empty or null
            // name the exception is caught, only the letter is left blank, and the rest of the row
            // still binds.
            try {
                textCharacter.setText(item.legal_person.substring(0, 1));
            } catch (Exception e) {
                textCharacter.setText("");
                e.printStackTrace();
            }
            textLegalPersion.setText(item.legal_person);
            textCompanyName.setText(item.company_name);
            textOpenData.setText(item.open_time);
            textRegMoney.setText(item.reg_money);
            textRegMoneyUnit.setText(item.reg_money_unit);
            getView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail screen with the row's company_name and province_code.
                    SearchCompanyDetailActivity.startDetail(SearchBossActivity.this, item.company_name, item.province_code);
                }
            });
        }

    }

    /**
     * Static, so the activity is passed in explicitly. An empty key only shows a toast and
     * returns, leaving both history and the request untouched. Otherwise the key is added to
     * history on every call, including load-more calls with the same key.
     */
    public static void search(SearchBossActivity activity, boolean isLoadMore) {
        String searchKey = activity.searchEdit.getText().toString();
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtil.showToast("请输入要搜索的关键字");
            return;
        }
        HistoryManager.getInstance().addHistory(searchKey);
        // The activity's loading dialog is handed to the API, and isLoadMore is passed on to
        // BossSearchCallback, which handles the result.
        ApiClient.getApi(activity.loadingDialog).searchESBoss(searchKey, activity.pageIndex, new BossSearchCallback(activity, isLoadMore));
    }
}
