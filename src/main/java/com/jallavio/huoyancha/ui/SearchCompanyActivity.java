/*
 * Searches companies by keyword and shows them in a refreshable list whose rows open
 * SearchCompanyDetailActivity. onCreate shows a loading dialog, wires the search box, refresh view
 * and history button to listener objects given this activity, and attaches the adapter with its
 * layout manager in one call. The static search method skips empty input, otherwise stores the
 * keyword in HistoryManager and requests page pageIndex through ApiClient, passing isRefresh on to
 * CompanySearchCallback. Each row shows a one-character badge, name, status, legal person, open
 * time and registered capital.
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

import app.listener.CompanySearchCallback;
import app.listener.CompanySearchEditorListener;
import app.listener.CompanySearchRefreshListener;
import app.listener.SearchCompanyHistoryClickListener;

import app.helper.ApiClient;
import app.common.AppUtils;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.ESPageCompanyGongshangDO;
import com.jallavio.huoyancha.util.HistoryManager;

public class SearchCompanyActivity extends AppCompatActivity {
	public EditText searchEdit;
	public TextView countView;
	public RefreshNewRecyclerView refreshView;
	public CompanyListAdapter adapter;
	public LoadingDialog loadingDialog;
	/**
	 * Equals this; used inside anonymous classes, where this refers to the anonymous object.
	 */
	public SearchCompanyActivity activity;
	/**
	 * Read by search as the page to request; nothing in this class changes it.
	 */
	public int pageIndex;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_company);
		ToastUtil.initStatusBar(this);
		activity = this;
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show("加载中");
		// 获取控件
		countView = findViewById(R.id.tv_count);
		searchEdit = findViewById(R.id.et_top_search);
		searchEdit.setOnEditorActionListener(new CompanySearchEditorListener(this));
		refreshView = findViewById(R.id.refresh_recyclerview);
		refreshView.setOnRefreshListener(new CompanySearchRefreshListener(this));

		adapter = new CompanyListAdapter(this);
		// This widget takes the adapter and the layout manager together, so no inner RecyclerView
		// has to be fetched first.
		refreshView.setAdapter(adapter,new LinearLayoutManager(this));
		findViewById(R.id.tv_history).setOnClickListener(new SearchCompanyHistoryClickListener(this));
		// 显示键盘
		searchEdit.requestFocus();
		// Delayed 500 ms on a main-thread Handler so the keyboard request runs after onCreate has
		// finished.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				AppUtils.showKeyboard(activity, searchEdit);
			}
		}, 500);
	}
	/**
	 * Static and given the activity so outside listener and callback classes can trigger it;
	 * isRefresh only travels on to CompanySearchCallback.
	 */
	public static void search(SearchCompanyActivity activity,boolean isRefresh){
		String edit = activity.searchEdit.getText().toString();
		// Null or empty text only shows a toast; nothing is stored or requested.
		if (TextUtils.isEmpty(edit)) {
			ToastUtil.showShort("请输入要搜索的关键字");
		} else {
			// 保存搜索
			HistoryManager.getInstance().addHistory(edit);
			// 在线搜索
			ApiClient.getApi(activity.loadingDialog).searchESCompany(edit,activity.pageIndex, new CompanySearchCallback(activity,isRefresh));
		}
	}

	// --------------------------------listview的适配器--------------------------------
	public class CompanyListAdapter extends RefreshNewRecyclerView.RefreshAdapter<ESPageCompanyGongshangDO.Company> {

		public CompanyListAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutResId() {
			return R.layout.item_company;
		}

		@Override
		public void onBindItem(ViewHolder holder, int position) {
			// dataList is the list kept by RefreshAdapter, and position indexes it directly.
			final ESPageCompanyGongshangDO.Company item = dataList.get(position);
			View llItemUitem = holder.getView(R.id.ll_itemview);
			TextView tvCharacter = holder.getView(R.id.tv_character);
			TextView tvCompanyName = holder.getView(R.id.tv_company_name);
			TextView tvCompanyStatus = holder.getView(R.id.tv_company_status);
			TextView tvLegalPerson = holder.getView(R.id.tv_legal_person);
			TextView tvOpenTime = holder.getView(R.id.tv_open_time);
			TextView tvRegMoney = holder.getView(R.id.tv_reg_money);
			final String companyName = item.company_name;
			// Only the first char is shown as the letter badge; an empty or null name leaves it
			// blank.
			tvCharacter.setText(TextUtils.isEmpty(companyName) ? "" : companyName.substring(0, 1));
			tvCompanyName.setText(item.company_name);
			tvCompanyStatus.setText(item.open_status);
			tvLegalPerson.setText(item.legal_person);
			tvOpenTime.setText(item.open_time);
			// Plain string concatenation, e.g. 100 and 万元 give "100 万元"; a null part appears as
			// the text null.
			tvRegMoney.setText(item.reg_money + " " + item.reg_money_unit);
			llItemUitem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Hands the captured name and the item's province code to startDetail, which
					// puts them under the keys the detail screen reads.
					SearchCompanyDetailActivity.startDetail(activity,companyName,item.province_code);
				}
			});
		}
	}
}
