/*
 * Shows a paged list of execute-person records for one company and province, and opens a detail
 * screen when a row is tapped. onCreate reads the company name and province code from the
 * launching Intent. It hands the back button and pull-to-refresh to listener objects that receive
 * this activity, puts ExecutePersonAdapter on the RecyclerView inside the refresh widget, then
 * requests the first page. loadExecutePersonList sends those two values with pageNum, keeps the
 * reply in personPage, fills the adapter and sets the footer from the loaded count against
 * totalSize.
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

import app.helper.ApiClient;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;
import app.listener.ExecutePersonBackClickListener;
import app.listener.ExecutePersonRefreshListener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class ExecutePersonListActivity extends AppCompatActivity{
	public static final int INITIAL_PAGE = 0;

	public RefreshRecyclerView refreshList;
	public RecyclerView recyclerView;
	public ExecutePersonAdapter adapter;
	public LoadingDialog loadingDialog;
	/**
	 * Set to this in onCreate before the adapter is built; each row's click handler starts the
	 * detail screen from it.
	 */
	public ExecutePersonListActivity activityContext;
	public PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson> personPage;

	/**
	 * Starts at INITIAL_PAGE (0) and is sent as-is with every request; it is public, so code
	 * holding the activity can change it before calling loadExecutePersonList.
	 */
	public int pageNum = INITIAL_PAGE;

	public String companyName = "";
    public int provinceCode = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_execute_person_list);
        ToastUtil.init(this);

		activityContext = this;

		// getStringExtra returns null when the extra is absent, replacing the "" default;
		// getIntExtra falls back to -1, which the request then sends as the text "-1".
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);

		loadingDialog = new LoadingDialog(this);

		findViewById(R.id.iv_back).setOnClickListener(new ExecutePersonBackClickListener(this));

		refreshList = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
		refreshList.setOnRefreshListener(new ExecutePersonRefreshListener(this));

		recyclerView = refreshList.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ExecutePersonAdapter(activityContext);
		recyclerView.setAdapter(adapter);

		// The first load passes false, so the adapter's contents are replaced with setItems rather
		// than appended to.
		loadExecutePersonList(false);
	}

	/**
	 * isHeaderRefresh picks how the reply's list reaches the adapter: true appends with
	 * appendItems, false replaces with setItems.
	 */
	public final void loadExecutePersonList(boolean isHeaderRefresh) {
		ApiClient.getApi(loadingDialog).searchExecutePersonList(companyName,	String.valueOf(provinceCode), pageNum, new Api.Callback() {
					@Override
					public void OnSuccess(Object o) {
						personPage = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson>) o;

						refreshList.setHasContent(true);
						refreshList.stopRefreshing();
						loadingDialog.dismiss();
						loadingDialog.dismiss();
						if (isHeaderRefresh)
							adapter.appendItems(personPage.list);
						else
							adapter.setItems(personPage.list);

						// Compares rows now held with the server total, e.g. 20 loaded of
						// totalSize 25 gives 20 < 25 and footer status 2, while 25 or more gives
						// status 3.
						if (adapter.getItemCount() >= personPage.totalSize)
							refreshList.setFooterStatus(3);
						else
							refreshList.setFooterStatus(2);
					}

					@Override
					public void onFial(int i, String s) {
						ToastUtil.showToast(s);

						// On failure the widget is marked empty and its refresh indicator stopped;
						// the adapter keeps whatever rows it already had.
						refreshList.setHasContent(false);
						loadingDialog.dismiss();
						refreshList.stopRefreshing();
					}
				});
	}

	public class ExecutePersonAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.ExecutePerson>{
		public ExecutePersonAdapter(Context context) {
			super(context);
		}

		@Override
		public int getItemLayoutId() {
			return R.layout.item_execute_person;
		}

		@Override
		public void bindItemView(ViewHolder holder, int position) {
			// items is the adapter's backing list from BaseRecyclerAdapter, filled by setItems and
			// appendItems.
			PageCompanyChildDetailDO.ExecutePerson item = items.get(position);
			View itemView = holder.getView(R.id.ll_itemview);
			TextView tv_execute_name = (TextView) holder.getView(R.id.tv_execute_name);
			TextView tv_case_no = (TextView) holder.getView(R.id.tv_case_no);

			tv_execute_name.setText(item.exed_name);
			tv_case_no.setText(item.case_no);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activityContext, ExecutePersonDetailActivity.class);
					// The whole record travels in the Intent under "extra_executeperson" for the
					// detail screen to read back.
					intent.putExtra("extra_executeperson", item);
					activityContext.startActivity(intent);
				}
			});
		}
	}
}
