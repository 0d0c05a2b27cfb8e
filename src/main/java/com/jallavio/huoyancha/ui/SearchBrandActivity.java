/*
 * Searches trademark brands by keyword and lists the results in a pull-to-refresh list whose rows
 * open a brand detail screen. onCreate shows a loading dialog, wires the search box, the refresh
 * view and the history button to listener objects that each receive this activity, and builds the
 * adapter. The static search method reads the box, records a non-empty keyword in HistoryManager
 * and asks ApiClient for page pageIndex, handing results to BrandSearchCallback together with
 * isRefresh. The adapter binds each brand record and starts BrandDetailActivity with its company
 * name, global type and registration number.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.BrandHistoryClickListener;
import app.listener.BrandSearchCallback;
import app.listener.BrandSearchEditorListener;
import app.listener.SearchBrandRefreshListener;

import app.helper.ApiClient;
import app.common.AppUtils;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.common.base.util.Logger;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;

import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.ESPageCompanyBrandDO;
import com.jallavio.huoyancha.util.HistoryManager;

public class SearchBrandActivity extends AppCompatActivity {
	public EditText searchEdit;
	public TextView countView;
	public RefreshRecyclerView refreshView;
	public RecyclerView recyclerView;
	public BrandListAdapter adapter;
	public LoadingDialog loadingDialog;
	/**
	 * Same object as this; anonymous and inner classes read it because inside them this names the
	 * inner object instead.
	 */
	public SearchBrandActivity activity;
	/**
	 * Page number sent with every search; search reads it as it stands and never changes it.
	 */
	public int pageIndex;
	public View descLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_brand);
		ToastUtil.initStatusBar(this);
		activity = this;
		loadingDialog = new LoadingDialog(this);
		// The dialog exists before any view is bound and is handed to ApiClient.getApi on each
		// search.
		loadingDialog.show("加载中");
		// 获取控件
		countView = findViewById(R.id.tv_count);
		searchEdit = findViewById(R.id.et_top_search);
		searchEdit.setOnEditorActionListener(new BrandSearchEditorListener(this));
		refreshView = findViewById(R.id.refresh_recyclerview);
		refreshView.setOnRefreshListener(new SearchBrandRefreshListener(this));

		// The RecyclerView lives inside the refresh widget, so the layout manager and adapter are
		// set on it rather than on refreshView.
		recyclerView = refreshView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new BrandListAdapter(this);
		recyclerView.setAdapter(adapter);

		// 默认样式
		descLayout = findViewById(R.id.ll_desc);
		findViewById(R.id.tv_history).setOnClickListener(new BrandHistoryClickListener(this));
		// 显示键盘
		searchEdit.requestFocus();
		// Posted with a 500 ms delay on a Handler for the main thread instead of being called at
		// once, so the keyboard request runs only after onCreate has returned.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				AppUtils.showKeyboard(activity, searchEdit);
			}
		}, 500);
	}
	/**
	 * Static and given the activity so the listener and callback classes can start a search;
	 * isRefresh is not used here and only passes through to BrandSearchCallback.
	 */
	public static void search(SearchBrandActivity activity,boolean isRefresh){
		String edit = activity.searchEdit.getText().toString();
		// TextUtils.isEmpty is true for null or an empty string, so nothing is saved or sent then;
		// a keyword of only spaces is not empty and is searched as typed.
		if (TextUtils.isEmpty(edit)) {
			ToastUtil.showShort("请输入要搜索的关键字");
		} else {
			// 保存搜索
			HistoryManager.getInstance().addHistory(edit);
			// 在线搜索
			ApiClient.getApi(activity.loadingDialog).searchESBrand(edit,activity.pageIndex, new BrandSearchCallback(activity,isRefresh));
		}
	}

	// --------------------------------listview的适配器--------------------------------
	public class BrandListAdapter extends BaseRecyclerAdapter<ESPageCompanyBrandDO.Brand> {

		public BrandListAdapter(Context context) {
			super(context);
		}

		@Override
		public int getItemLayoutId() {
			return R.layout.item_brand;
		}

		@Override
		public void bindItemView(ViewHolder holder, int position) {
			// Final so the click listener below can capture it; each row's listener keeps its own
			// item.
			final ESPageCompanyBrandDO.Brand item = items.get(position);
			View llItemUitem = holder.getView(R.id.ll_itemview);
			TextView tvLogoName = holder.getView(R.id.tv_logo_name);
			tvLogoName.setText(item.logo_name);
			ImageView ivLogo = holder.getView(R.id.iv_logo);
			Logger.d("logo_url:" + item.logo_url);
			// Uses the outer activity field, which onCreate assigns before the adapter is created.
			ImageUtil.getInstance().loadImage(activity, item.logo_url, ivLogo);
			TextView tvGlobalType = holder.getView(R.id.tv_global_type);
			tvGlobalType.setText(item.global_type);
			TextView tvApplyNameZh = holder.getView(R.id.tv_apply_name);
			tvApplyNameZh.setText(item.apply_name_zh);
			TextView tvRegNo = holder.getView(R.id.tv_reg_no);
			tvRegNo.setText(item.reg_no);
			llItemUitem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The extra keys are plain strings, so renaming one here needs the same change
					// on the receiving screen.
					Intent intent = new Intent(activity, BrandDetailActivity.class);
					intent.putExtra("extra_company_name", item.company_name);
					intent.putExtra("extra_global_type", item.global_type);
					intent.putExtra("extra_reg_no", item.reg_no);
					activity.startActivity(intent);
				}
			});
		}
	}
}
