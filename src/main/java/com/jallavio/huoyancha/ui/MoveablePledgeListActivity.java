/*
 * Shows a company's movable-pledge records as a pull-to-refresh list and opens a detail screen for
 * a tapped record. onCreate reads the company name and province code from the launching intent,
 * wires up the back button, the refresh listener and the adapter, then calls loadData(false).
 * loadData requests one page through ApiClient, stores the response in pageData, hands its list to
 * the inner adapter, and sets the footer by comparing the adapter count with totalSize. The
 * adapter binds one row per record and starts MoveablePledgeDetailActivity with that record.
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

import app.listener.MoveablePledgeListBackClickListener;
import app.listener.MoveablePledgeListRefreshListener;
import app.helper.ApiClient;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class MoveablePledgeListActivity extends AppCompatActivity {

	/**
	 * Holds this activity so the anonymous callback and the inner adapter's click listener can use
	 * it as a Context and read its fields.
	 */
	public MoveablePledgeListActivity activity;
	public RefreshRecyclerView refreshRecyclerView;
	public RecyclerView recyclerView;
	public MoveablePledgeAdapter adapter;

	public static final int INITIAL_VALUE = 0;
	/**
	 * Page index sent with each list request, starting at 0; loadData only reads it, so asking for
	 * another page means changing this field before the call.
	 */
	public int pageNum = INITIAL_VALUE;
	/**
	 * The success callback stores the latest server page here before the footer check, so that
	 * check reads the new totalSize.
	 */
	public PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge> pageData;
	public LoadingDialog loadingDialog;
	
	public String companyName = "";
	/**
	 * -1 marks a missing province extra; it is still sent, as the string "-1", because loadData
	 * appends it to an empty string.
	 */
	public int provinceCode = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moveable_pledge_list);
		ToastUtil.setup(this);
		activity = this;
		// getStringExtra returns null when the extra is absent, which replaces the empty default,
		// so companyName can reach the request as null.
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);
		
		loadingDialog = new LoadingDialog(this);
		
		findViewById(R.id.iv_back).setOnClickListener(new MoveablePledgeListBackClickListener(this));

		refreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
		refreshRecyclerView.setOnRefreshListener(new MoveablePledgeListRefreshListener(this));

		recyclerView = refreshRecyclerView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new MoveablePledgeAdapter(activity);
		recyclerView.setAdapter(adapter);

		loadData(false);
	}

	public final void loadData(final boolean isLoadmore){
		ApiClient.create(loadingDialog).searchMoveablePledgeList(companyName,provinceCode+"", pageNum, new Api.Callback() {
			@Override
			public void OnSuccess(Object obj) {
				PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge> data = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge>) obj;
				activity.pageData = data;
				activity.refreshRecyclerView.setHasContent(true);
                activity.refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
				loadingDialog.dismiss();
                // A load-more result goes to addItems and a fresh load goes to setItems, so the
                // count below reflects whatever the adapter holds after that call.
                if(isLoadmore){
                    adapter.addItems(activity.pageData.list);
                }else {
                    adapter.setItems( activity.pageData.list);
                }
                
                // footer status 3: everything loaded, 2: more pages left
                int count = adapter.getItemCount();
                // If the first page brings 10 rows and totalSize is 25, the count is 10 and the
                // status is 2; once the count reaches 25 the status becomes 3. An empty result
                // with totalSize 0 also gives 3, since 0 >= 0.
                if(count >= pageData.totalSize) {
                	refreshRecyclerView.setFooterStatus(3);
                }else {
                	refreshRecyclerView.setFooterStatus(2);
                }
			}
			
			@Override
			public void onFial(int errorCode, String errorMsg) {
	            ToastUtil.show(errorMsg);
                // A failure clears the has-content flag and stops refreshing, but it leaves
                // pageData and the adapter's current rows untouched.
                activity.refreshRecyclerView.setHasContent(false);
                loadingDialog.dismiss();
				activity.refreshRecyclerView.stopRefreshing(); 
			}
		});
	}
	
	public class MoveablePledgeAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.MoveablePledge> {

		public MoveablePledgeAdapter(Context context){
			super(context);
		}
		
		@Override
		public void onBindItem(ViewHolder holder, int position) {  
			// The item is final so the click listener set below keeps the record bound at this
			// position, even after the row is reused.
			final PageCompanyChildDetailDO.MoveablePledge item = items.get(position);
			View rootView = holder.getView(R.id.ll_itemview);
			 
			TextView tv_license_no = (TextView) holder.getView(R.id.tv_license_no);
			tv_license_no.setText(item.license_no);
			
			TextView tv_amount = (TextView) holder.getView(R.id.tv_amount);
			tv_amount.setText(item.amount);

			TextView tv_status = (TextView) holder.getView(R.id.tv_status);
			tv_status.setText(item.status);

			TextView tv_login_date = (TextView) holder.getView(R.id.tv_login_date);
			tv_login_date.setText(item.login_date);
			
			TextView tv_login_org = (TextView) holder.getView(R.id.tv_login_org);
			tv_login_org.setText(item.login_org); 
			
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Context context = activity;
					Intent intent = new Intent(context, MoveablePledgeDetailActivity.class);
					// The whole record travels in the intent under extra_moveablepledge, which
					// putExtra accepts only because the record type is Serializable or Parcelable.
					intent.putExtra("extra_moveablepledge", item);
					context.startActivity(intent);
				}
			});
		}
		
		@Override
		public int getLayoutId() {
			return R.layout.item_moveable_pledge;
		}
	};
	
}
