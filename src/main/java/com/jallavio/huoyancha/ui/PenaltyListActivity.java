/*
 * Shows a company's administrative penalty records as a pull-to-refresh list of read-only rows.
 * onCreate reads the company name and province code from the launching intent, wires up the back
 * button, the refresh listener and the adapter, and then calls loadData(false) for the first page.
 * loadData asks ApiClient for one page, keeps the response in pageData, hands its list to the
 * inner adapter and sets the footer from the adapter count against totalSize. On failure it toasts
 * the server message and marks the list as empty while keeping the rows already shown.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.PenaltyBackClickListener;
import app.listener.PenaltyRefreshListener;
import app.helper.ApiClient;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class PenaltyListActivity extends AppCompatActivity {

	/**
	 * The anonymous callback and the inner adapter use this field to reach the activity.
	 */
	public PenaltyListActivity activity;
	public RefreshRecyclerView refreshRecyclerView;
	public RecyclerView recyclerView;
	public PenaltyAdapter adapter;


	/**
	 * The success callback stores each server page here, and the footer check then reads totalSize
	 * from it.
	 */
	public PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty> pageData;
	public static final int INITIAL_VALUE = 0;
	/**
	 * Page index passed to every request, starting at 0; loadData reads it without changing it, so
	 * paging must set it before the call.
	 */
	public int pageNum = INITIAL_VALUE;
	public LoadingDialog loadingDialog;
	
	public String companyName = "";
	/**
	 * Left at -1 when the intent has no province extra; it is still sent, as the text "-1".
	 */
	public int provinceCode = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_penalty_list);
		ToastUtil.setup(this);
		activity = this;
		// getStringExtra gives null for an absent extra, so the empty default does not survive a
		// launch without a company name.
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);
		
		loadingDialog = new LoadingDialog(this);
		
		findViewById(R.id.iv_back).setOnClickListener(new PenaltyBackClickListener(this));

		refreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
		refreshRecyclerView.setOnRefreshListener(new PenaltyRefreshListener(this));


		recyclerView = refreshRecyclerView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new PenaltyAdapter(activity);
		recyclerView.setAdapter(adapter); 

		// Passing false makes the first result replace the adapter's contents instead of being
		// added to them.
		loadData(false);
	}

	public final void loadData(final boolean isLoadmore){
		ApiClient.create(loadingDialog).searchPenaltyList(companyName,provinceCode+"", pageNum, new Api.Callback() {
			@Override
			public void OnSuccess(Object obj) {
				PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty> data = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty>)obj;
				activity.pageData = data;
				activity.refreshRecyclerView.setHasContent(true);
                activity.refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
				loadingDialog.dismiss();
                // A load-more result is handed to addItems and any other to setItems, and the
                // footer decision below depends on the count after that call.
                if(isLoadmore){
                    adapter.addItems(activity.pageData.list);
                }else {
                    adapter.setItems( activity.pageData.list);
                }
                
                // footer status 3: everything loaded, 2: more pages left
                int count = adapter.getItemCount();
                // A count of 15 against a totalSize of 40 gives status 2, and 40 against 40 gives
                // 3; an empty page with totalSize 0 gives 3 as well, since 0 >= 0.
                if(count >= pageData.totalSize) {
                	refreshRecyclerView.setFooterStatus(3);
                }else {
                	refreshRecyclerView.setFooterStatus(2);
                }
			}
			
			@Override
			public void onFial(int errorCode, String errorMsg) {
	            ToastUtil.show(errorMsg);
                // On failure the content flag is cleared and refreshing stops, while pageData and
                // the existing rows stay as they were.
                activity.refreshRecyclerView.setHasContent(false);
                loadingDialog.dismiss();
				activity.refreshRecyclerView.stopRefreshing(); 
			}
		});
	}
	
	public class PenaltyAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.Penalty> {

		public PenaltyAdapter(Context context){
			super(context);
		}
		
		@Override
		public void onBindItem(ViewHolder holder, int position) {  
			// Each row binds nine text fields straight from the penalty record, each into its own
			// view, and has no click handling.
			PageCompanyChildDetailDO.Penalty item = items.get(position);
			TextView tv_penalties_no = (TextView) holder.getView(R.id.tv_penalties_no);
			tv_penalties_no.setText(item.penalties_no);
			 
			TextView tv_penalties_type = (TextView) holder.getView(R.id.tv_penalties_type);
			tv_penalties_type.setText(item.penalties_type);

			TextView tv_penalties_reason = (TextView) holder.getView(R.id.tv_penalties_reason);
			tv_penalties_reason.setText(item.penalties_reason);
			 
			TextView tv_penalties_with = (TextView) holder.getView(R.id.tv_penalties_with);
			tv_penalties_with.setText(item.penalties_with);
			
			TextView tv_penalties_result = (TextView) holder.getView(R.id.tv_penalties_result);
			tv_penalties_result.setText(item.penalties_result);
			
			TextView tv_penalties_date = (TextView) holder.getView(R.id.tv_penalties_date);
			tv_penalties_date.setText(item.penalties_date);
			
			TextView tv_penalties_open_date = (TextView) holder.getView(R.id.tv_penalties_open_date);
			tv_penalties_open_date.setText(item.penalties_open_date);
			
			TextView tv_penalties_status = (TextView) holder.getView(R.id.tv_penalties_status);
			tv_penalties_status.setText(item.penalties_status);
			
			TextView tv_penalties_org = (TextView) holder.getView(R.id.tv_penalties_org);
			tv_penalties_org.setText(item.penalties_org); 
		
		}
		
		@Override
		public int getLayoutId() {
			return R.layout.item_penalty;
		}
	};
	
}
