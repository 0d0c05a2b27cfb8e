/*
 * Shows a paged list of a company's illegal records, each row filling six enter and leave text
 * fields from one record. onCreate reads the company name and province code from the intent,
 * builds the refresh view, recycler view and inner adapter, then calls loadData(false). loadData's
 * callback either replaces or appends the adapter rows and sets the footer status by comparing the
 * row count with the server total. On failure it shows the message and marks the list as having no
 * content.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import lib.core.base.util.ToastUtil;
import app.helper.ApiClient;
import app.listener.IllegalListCloseListener;
import app.listener.IllegalListRefreshListener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

/**
 * 违法列表页面
 *
 */
public class IllegalListActivity extends AppCompatActivity {

	public static final int DEFAULT_INDEX = 0;

	/**
	 * Points at this activity; it is set in onCreate before the adapter is built with it as
	 * context.
	 */
	public IllegalListActivity activity;
	public String companyName = "";
	
	/**
	 * Page index sent with each request, starting at 0.
	 */
	public int pageNo = 0;
	/**
	 * Stays -1 when the intent has no province code, and is then sent to the server as the string
	 * "-1".
	 */
	public int provinceCode = -1;
	/**
	 * Last page returned by the server: its list feeds the adapter and its totalSize picks the
	 * footer status.
	 */
	public PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal> pageData;
	public LoadingDialog loadingDialog;
	
	public RefreshRecyclerView refreshView;
	public RecyclerView recyclerView;
	public IllegalListAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_illegal_list);
		// Initialised before the first request, whose failure callback shows a toast.
		ToastUtil.init(this);
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);
		
		loadingDialog = new LoadingDialog(this);
		this.activity = this;
		findViewById(R.id.iv_back).setOnClickListener(new IllegalListCloseListener(this));
		
		//初始化列表
		refreshView = (RefreshRecyclerView) this.findViewById(R.id.refresh_recyclerview);
		// The refresh listener gets this activity.
		refreshView.setOnRefreshListener(new IllegalListRefreshListener(this));
		recyclerView = refreshView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new IllegalListAdapter(activity);
		recyclerView.setAdapter(adapter);
		// The first load passes false, so the first page is appended to the still-empty adapter
		// instead of replacing it.
		loadData(false);
	}
	
	public class IllegalListAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.Illegal> {

		public IllegalListAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_illegal;
		}

		@Override
		public void bindItem(ViewHolder holder, int position) {
			// position indexes the adapter's items list, which loadData fills through setData or
			// addData.
			final PageCompanyChildDetailDO.Illegal item = items.get(position);
			TextView tv_enter_date = (TextView) holder.getView(R.id.tv_enter_date);
			tv_enter_date.setText(item.enter_date);
			
			TextView tv_enter_reason = (TextView) holder.getView(R.id.tv_enter_reason);
			tv_enter_reason.setText(item.enter_reason);
			
			TextView tv_enter_org = (TextView) holder.getView(R.id.tv_enter_org);
			tv_enter_org.setText(item.enter_org);
			
			TextView tv_leave_date = (TextView) holder.getView(R.id.tv_leave_date);
			tv_leave_date.setText(item.leave_date);
			
			TextView tv_leave_reason = (TextView) holder.getView(R.id.tv_leave_reason);
			tv_leave_reason.setText(item.leave_reason);
			
			TextView tv_leave_org = (TextView) holder.getView(R.id.tv_leave_org);
			tv_leave_org.setText(item.leave_org);
		}
		
	}
	
	/**
	 * 加载数据
	 * 
	 */
	public final void loadData(boolean isFromRefresh) {
		
		// The province code is converted to text, e.g. 31 becomes "31"; the result arrives later
		// through the callback.
		ApiClient.withDialog(loadingDialog).searchIllegalPayList(companyName,String.valueOf(provinceCode),pageNo,new Api.Callback() {
			
			@Override
			public void OnSuccess(Object data) {
				// Unchecked cast: a payload of another type throws ClassCastException here.
				pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal>) data;
				refreshView.setHasContent(true);
				refreshView.stopRefreshing();
				loadingDialog.dismiss();
				
				loadingDialog.dismiss();
				// A refresh swaps in the new page with setData; any other call appends it with
				// addData.
				if (isFromRefresh) {
					adapter.setData(pageData.list);
				} else {
					adapter.addData(pageData.list);
				}
				// With totalSize 25, 10 rows give footer status 2 and 25 rows give status 3.
				if (adapter.getItemCount() >= pageData.totalSize) {
					refreshView.setFooterStatus(3);
				} else {
					refreshView.setFooterStatus(2);
				}
				
			}
			
			@Override
			public void onFial(int code, String msg) {
				// Rows already in the adapter stay in place; only the content flag and the spinner
				// states change.
				ToastUtil.show(msg);
				refreshView.setHasContent(false);
				loadingDialog.dismiss();
				refreshView.stopRefreshing();
			}
		});
		
		
	}
	
	
	
	
}
