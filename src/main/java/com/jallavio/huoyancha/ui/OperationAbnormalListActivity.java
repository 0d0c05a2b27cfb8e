/*
 * Shows a company's operation-abnormal records, meaning entry and exit dates, reasons and deciding
 * bodies, as a pull-to-refresh list with no detail screen. onCreate takes the company name and
 * province code from the intent, wires up the back and refresh listeners and the adapter, then
 * calls loadData(false). loadData asks ApiClient for one page, keeps it in pageData, feeds its
 * list to the adapter and sets the footer from the adapter count versus totalSize. On failure it
 * shows a toast and marks the list as empty.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.OperationAbnormalBackListener;
import app.listener.OperationAbnormalRefreshListener;
import app.helper.ApiClient;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class OperationAbnormalListActivity extends AppCompatActivity {

	/**
	 * The callback and the adapter reach the activity through this field.
	 */
	public OperationAbnormalListActivity activity;
	public RefreshRecyclerView refreshRecyclerView;
	public RecyclerView recyclerView;
	public OperationAbnormalAdapter adapter;


	/**
	 * The callback sets this before the footer check, which reads its totalSize.
	 */
	public PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal> pageData;
	public static final int INITIAL_VALUE = 0;
	/**
	 * Page index passed to each request, starting at 0; loadData reads it but never changes it.
	 */
	public int pageNum = INITIAL_VALUE;
	public LoadingDialog loadingDialog;

	public String companyName = "";
	/**
	 * Stays -1 when the intent has no province extra, and is then sent as "-1".
	 */
	public int provinceCode = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_operation_abnormal_list);
		ToastUtil.setup(this);
		activity = this;
		// This becomes null when the intent lacks the extra, replacing the empty default.
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);

		loadingDialog = new LoadingDialog(this);

		findViewById(R.id.iv_back).setOnClickListener(new OperationAbnormalBackListener(this));

		refreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
		refreshRecyclerView.setOnRefreshListener(new OperationAbnormalRefreshListener(this));


		recyclerView = refreshRecyclerView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new OperationAbnormalAdapter(activity);
		recyclerView.setAdapter(adapter); 

		// false makes the first result replace the adapter's items rather than add to them.
		loadData(false);
	}

	public final void loadData(final boolean isLoadmore){
		ApiClient.create(loadingDialog).searchOperationAbnormalList(companyName,provinceCode+"", pageNum, new Api.Callback() {
			@Override
			public void OnSuccess(Object obj) {
				PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal> data = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal>)obj;
				activity.pageData = data;
				activity.refreshRecyclerView.setHasContent(true);
                activity.refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
				loadingDialog.dismiss();
                // The true branch sends the new page to addItems and the false branch to setItems,
                // and the footer check then uses the resulting count.
                if(isLoadmore){
                    adapter.addItems(activity.pageData.list);
                }else {
                    adapter.setItems( activity.pageData.list);
                }
                
                // footer status 3: everything loaded, 2: more pages left
                int count = adapter.getItemCount();
                // For example, a count of 20 against a totalSize of 45 gives status 2, while 45
                // against 45 gives 3.
                if(count >= pageData.totalSize) {
                	refreshRecyclerView.setFooterStatus(3);
                }else {
                	refreshRecyclerView.setFooterStatus(2);
                }
			}
			
			@Override
			public void onFial(int errorCode, String errorMsg) {
	            ToastUtil.show(errorMsg);
                // Only the has-content flag and the refresh state change on failure, so pageData
                // and the rows already shown are kept.
                activity.refreshRecyclerView.setHasContent(false);
                loadingDialog.dismiss();
				activity.refreshRecyclerView.stopRefreshing(); 
			}
		});
	}
	
	public class OperationAbnormalAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.OperationAbnormal> {

		public OperationAbnormalAdapter(Context context){
			super(context);
		}
		
		@Override
		public void onBindItem(ViewHolder holder, int position) {  
			// Each row binds six text fields straight from the record, three for entering the list
			// and three for leaving it, and has no click handling.
			PageCompanyChildDetailDO.OperationAbnormal item = items.get(position);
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
		
		@Override
		public int getLayoutId() {
			return R.layout.item_operation_abnormal;
		}
	};
	
}
