/*
 * Lists a company's patents in a pull-to-refresh view and opens PatentDetailActivity for a tapped
 * one. onCreate reads the company name and province code from the intent, wires up the back and
 * refresh listeners and the adapter, then calls loadData(false). loadData requests one page
 * through ApiClient, saves it in pageData, passes its list to the adapter and sets the footer by
 * comparing the adapter count with totalSize. On failure it toasts the message and marks the list
 * as empty.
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

import app.listener.PatentListBackListener;
import app.listener.PatentListRefreshListener;
import app.helper.ApiClient;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class PatentListActivity extends AppCompatActivity {

	/**
	 * Gives the anonymous callback and the adapter's click listener a reference to this activity
	 * as a Context.
	 */
	public PatentListActivity activity;
	public RefreshRecyclerView refreshRecyclerView;
	public RecyclerView recyclerView;
	public PatentAdapter adapter;


	/**
	 * The callback assigns this before the footer check reads its totalSize.
	 */
	public PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent> pageData;
	public static final int INITIAL_VALUE = 0;
	/**
	 * Page index sent with each request, starting at 0; loadData only reads it.
	 */
	public int pageNum = INITIAL_VALUE;
	public LoadingDialog loadingDialog;
	
	public String companyName = "";
	/**
	 * Defaults to -1 without the extra, and is then sent as "-1" after string concatenation.
	 */
	public int provinceCode = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patent_list);
		ToastUtil.setup(this);
		activity = this;
		// A missing extra makes this null, overriding the empty default.
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);
		
		loadingDialog = new LoadingDialog(this);

		findViewById(R.id.iv_back).setOnClickListener(new PatentListBackListener(this));

		refreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
		refreshRecyclerView.setOnRefreshListener(new PatentListRefreshListener(this));


		recyclerView = refreshRecyclerView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new PatentAdapter(activity);
		recyclerView.setAdapter(adapter); 

		// false means the first page is set into the adapter, not added to it.
		loadData(false);
	}

	public final void loadData(final boolean isLoadmore){
		ApiClient.create(loadingDialog).searchPatentList(companyName,provinceCode+"", pageNum, new Api.Callback() {
			@Override
			public void OnSuccess(Object obj) {
				PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent> data = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent>)obj;
				activity.pageData = data;
				activity.refreshRecyclerView.setHasContent(true);
                activity.refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
				loadingDialog.dismiss();
                // Loading more goes through addItems and a fresh load through setItems, and the
                // count below is taken after that call.
                if(isLoadmore){
                    adapter.addItems(activity.pageData.list);
                }else {
                    adapter.setItems( activity.pageData.list);
                }
                
                // footer status 3: everything loaded, 2: more pages left
                int count = adapter.getItemCount();
                // With totalSize 30 and 12 rows shown the status is 2; at 30 rows it is 3.
                if(count >= pageData.totalSize) {
                	refreshRecyclerView.setFooterStatus(3);
                }else {
                	refreshRecyclerView.setFooterStatus(2);
                }
			}
			
			@Override
			public void onFial(int errorCode, String errorMsg) {
	            ToastUtil.show(errorMsg);
                // A failure leaves pageData and the visible rows unchanged and only clears the
                // content flag and the refresh state.
                activity.refreshRecyclerView.setHasContent(false);
                loadingDialog.dismiss();
				activity.refreshRecyclerView.stopRefreshing(); 
			}
		});
	}
	
	public class PatentAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.Patent> {

		public PatentAdapter(Context context){
			super(context);
		}
		
		@Override
		public void onBindItem(ViewHolder holder, int position) {  
			// Made final so the listener below sends the patent bound to this row, even after the
			// view is reused for another position.
			final PageCompanyChildDetailDO.Patent item = items.get(position);
			View rootView = holder.getView(R.id.ll_itemview);  
			
			TextView tv_patent_name = (TextView) holder.getView(R.id.tv_patent_name);
			tv_patent_name.setText(item.patent_name);
			 
			TextView tv_main_no = (TextView) holder.getView(R.id.tv_main_no);
			tv_main_no.setText(item.main_no);

			TextView tv_creater = (TextView) holder.getView(R.id.tv_creater);
			tv_creater.setText(item.creater);
			
			TextView tv_reg_no = (TextView) holder.getView(R.id.tv_reg_no);
			// The registration-number view shows patent_no, the same value the detail screen puts
			// in its patent-number view.
			tv_reg_no.setText(item.patent_no); 
			
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Context context = activity;
					Intent intent = new Intent(context, PatentDetailActivity.class);
					// The key matches the one PatentDetailActivity reads, so the detail screen
					// fills its views from this record without a server request.
					intent.putExtra("extra_patent", item);
					context.startActivity(intent);
				}
			});
		}
		
		@Override
		public int getLayoutId() {
			return R.layout.item_patent;
		}
	};
	
}
