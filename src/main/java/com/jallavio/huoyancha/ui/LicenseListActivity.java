/*
 * Shows a paged list of a company's administrative licences, each row filling six text fields from
 * one licence record. onCreate reads the company name and province code extras, wires the back
 * button and refresh listener to this activity, attaches the inner adapter to the recycler view
 * inside the refresh view, then calls loadData(false). The request callback stores the page, fills
 * the adapter and sets the footer status from the row count against totalSize. On failure it
 * toasts the server message and clears the content flag.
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
import app.listener.LicenseListCloseListener;
import app.listener.LicenseListRefreshListener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

/**
 * 
 * 行政许可列表页面
 *
 */
public class LicenseListActivity extends AppCompatActivity {

	public static final int DEFAULT_INDEX = 0;

	/**
	 * Self reference, assigned in onCreate before it is passed to the adapter constructor.
	 */
	public LicenseListActivity activity;
	public String companyName = "";
	
	/**
	 * Page index passed with every request; it starts at 0.
	 */
	public int pageNo = 0;
	/**
	 * Default -1 when no province code extra exists; it reaches the server as "-1".
	 */
	public int provinceCode = -1;
	/**
	 * Holds the latest server page; loadData reads its list and totalSize.
	 */
	public PageCompanyChildDetailDO<PageCompanyChildDetailDO.License> pageData;
	public LoadingDialog loadingDialog;
	
	public RefreshRecyclerView refreshView;
	public RecyclerView recyclerView;
	public LicenseListAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_license_list);
		// Done before loadData, since the failure path calls ToastUtil.show.
		ToastUtil.init(this);
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);
		
		loadingDialog = new LoadingDialog(this);
		this.activity = this;
		// The back button's listener is built with this activity.
		findViewById(R.id.iv_back).setOnClickListener(new LicenseListCloseListener(this));
		
		//初始化列表
		refreshView = (RefreshRecyclerView) this.findViewById(R.id.refresh_recyclerview);
		refreshView.setOnRefreshListener(new LicenseListRefreshListener(this));
		recyclerView = refreshView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new LicenseListAdapter(activity);
		recyclerView.setAdapter(adapter);
		// Passing false means the first page goes through addData onto the empty adapter.
		loadData(false);
	}
	
	public class LicenseListAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.License> {

		public LicenseListAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_license_list;
		}

		@Override
		public void bindItem(ViewHolder holder, int position) {
			// Reads from the adapter's items, filled only by loadData.
			final PageCompanyChildDetailDO.License item = items.get(position);
			TextView tv_issue_authority = (TextView) holder.getView(R.id.tv_issue_authority);
			tv_issue_authority.setText(item.issue_authority);
			
			TextView tv_validity_to = (TextView) holder.getView(R.id.tv_validity_to);
			tv_validity_to.setText(item.validity_to);
			
			TextView tv_validity_from = (TextView) holder.getView(R.id.tv_validity_from);
			tv_validity_from.setText(item.validity_from);
			
			TextView tv_license_content = (TextView) holder.getView(R.id.tv_license_content);
			tv_license_content.setText(item.license_content);
			
			TextView tv_license_name = (TextView) holder.getView(R.id.tv_license_name);
			tv_license_name.setText(item.license_name);
			
			TextView tv_license_number = (TextView) holder.getView(R.id.tv_license_number);
			tv_license_number.setText(item.license_number);
		}
		
	}
	
	/**
	 * 加载数据
	 * 
	 */
	public final void loadData(boolean isFromRefresh) {
		
		// The province code is sent as text, e.g. 44 becomes "44"; the callback runs once the
		// request finishes.
		ApiClient.withDialog(loadingDialog).searchLicenseList(companyName,String.valueOf(provinceCode),pageNo,new Api.Callback() {
			
			@Override
			public void OnSuccess(Object data) {
				// Unchecked cast; a different payload type fails here with ClassCastException.
				pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.License>) data;
				refreshView.setHasContent(true);
				refreshView.stopRefreshing();
				loadingDialog.dismiss();
				
				loadingDialog.dismiss();
				// true replaces every row with this page; false adds the page after the existing
				// rows.
				if (isFromRefresh) {
					adapter.setData(pageData.list);
				} else {
					adapter.addData(pageData.list);
				}
				// Example: totalSize 12 with 12 rows in the adapter gives status 3, while 8 rows
				// give status 2.
				if (adapter.getItemCount() >= pageData.totalSize) {
					refreshView.setFooterStatus(3);
				} else {
					refreshView.setFooterStatus(2);
				}
				
			}
			
			@Override
			public void onFial(int code, String msg) {
				// Existing rows are kept; the message is shown and the content flag cleared.
				ToastUtil.show(msg);
				refreshView.setHasContent(false);
				loadingDialog.dismiss();
				refreshView.stopRefreshing();
			}
		});
		
		
	}
	
	
	
	
}
