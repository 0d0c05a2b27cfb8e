/*
 * Shows a paged list of a company's high-consumption restriction records and opens the detail
 * screen for a tapped row. onCreate reads the company name and province code extras, sets up the
 * refresh view, recycler view and inner adapter, then calls loadData(false). The request callback
 * stores the page, replaces or appends rows and sets the footer status from the row count against
 * totalSize. Each row's click passes its own record to LimitHighPayDetailActivity under the extra
 * key that screen reads, so the detail shows without another request.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import lib.core.base.util.ToastUtil;
import app.helper.ApiClient;
import app.listener.LimitHighPayListCloseListener;
import app.listener.LimitHighPayListRefreshListener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

/**
 * 限制高消费列表页
 *
 */
public class LimitHighPayListActivity extends AppCompatActivity {

	public static final int DEFAULT_INDEX = 0;

	/**
	 * Self reference, set in onCreate; the adapter uses it as context and to start the detail
	 * screen.
	 */
	public LimitHighPayListActivity activity;
	public String companyName = "";
	
	/**
	 * Page index sent with each request, starting at 0.
	 */
	public int pageNo = 0;
	/**
	 * -1 when the intent has no province code; then sent as "-1".
	 */
	public int provinceCode = -1;
	/**
	 * Most recent server page; its list fills the adapter and its totalSize sets the footer.
	 */
	public PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay> pageData;
	public LoadingDialog loadingDialog;
	
	public RefreshRecyclerView refreshView;
	public RecyclerView recyclerView;
	public LimitHighPayListAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_limit_high_pay_list);
		ToastUtil.init(this);
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);
		
		loadingDialog = new LoadingDialog(this);
		this.activity = this;
		findViewById(R.id.iv_back).setOnClickListener(new LimitHighPayListCloseListener(this));
		
		//初始化列表
		refreshView = (RefreshRecyclerView) this.findViewById(R.id.refresh_recyclerview);
		refreshView.setOnRefreshListener(new LimitHighPayListRefreshListener(this));
		recyclerView = refreshView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new LimitHighPayListAdapter(activity);
		recyclerView.setAdapter(adapter);
		// With false, the first page is appended to the empty adapter.
		loadData(false);
	}
	
	public class LimitHighPayListAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.LimitHighPay> {

		public LimitHighPayListAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_limit_high_pay;
		}

		@Override
		public void bindItem(ViewHolder holder, int position) {
			// item is final so the click listener below captures this row's record.
			final PageCompanyChildDetailDO.LimitHighPay item = items.get(position);
			// The whole row container is the click target.
			View container = holder.getView(R.id.ll_itemview);
			
			TextView tv_limit_name = (TextView) holder.getView(R.id.tv_limit_name);
			tv_limit_name.setText(item.limit_name);
			TextView tv_apply_exe = (TextView) holder.getView(R.id.tv_apply_exe);
			tv_apply_exe.setText(item.apply_exe);
			TextView tv_set_date = (TextView) holder.getView(R.id.tv_set_date);
			tv_set_date.setText(item.set_date);
			TextView tv_about_company = (TextView) holder.getView(R.id.tv_about_company);
			tv_about_company.setText(item.about_company);
			TextView tv_case_no = (TextView) holder.getView(R.id.tv_case_no);
			tv_case_no.setText(item.case_no);
			
			container.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, LimitHighPayDetailActivity.class);
					// The key must match the one LimitHighPayDetailActivity reads, or that screen
					// falls back to requesting the record.
					intent.putExtra("extra_limit_high_pay", item);
					activity.startActivity(intent);
				}
			});
			
		}
		
	}

	/**
	 * 加载数据
	 * 
	 */
	public final void loadData(boolean isFromRefresh) {
		
		// The province code travels as text, e.g. 11 becomes "11"; results come back through the
		// callback.
		ApiClient.withDialog(loadingDialog).searchLimitHighPayList(companyName,String.valueOf(provinceCode),pageNo,new Api.Callback() {
			
			@Override
			public void OnSuccess(Object data) {
				// Unchecked cast; any other payload type throws ClassCastException.
				pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay>) data;
				refreshView.setHasContent(true);
				refreshView.stopRefreshing();
				loadingDialog.dismiss();
				
				loadingDialog.dismiss();
				// A refresh replaces all rows with this page; other calls add the page after the
				// current rows.
				if (isFromRefresh) {
					adapter.setData(pageData.list);
				} else {
					adapter.addData(pageData.list);
				}
				// With totalSize 30, 20 rows give footer status 2 and 30 rows give status 3.
				if (adapter.getItemCount() >= pageData.totalSize) {
					refreshView.setFooterStatus(3);
				} else {
					refreshView.setFooterStatus(2);
				}
				
			}
			
			@Override
			public void onFial(int code, String msg) {
				// Shows the server message; rows already loaded stay in the adapter.
				ToastUtil.show(msg);
				refreshView.setHasContent(false);
				loadingDialog.dismiss();
				refreshView.stopRefreshing();
			}
		});
		
		
	}
	
	
	
}
