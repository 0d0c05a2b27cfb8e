/*
 * Shows paged ICP records (domain, home site, site name and ICP number) for a company and province
 * taken from the launching Intent. onCreate attaches a close listener and a refresh listener that
 * receive this activity, puts IcpAdapter on the RecyclerView inside the RefreshRecyclerView, then
 * calls loadIcpList once. loadIcpList sends companyName, provinceCode as text and pageNum through
 * ApiClient.withDialog and keeps the reply in icpPage. It then fills the adapter and sets the
 * footer from the item count against totalSize; on failure it shows the message and marks the list
 * empty.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.ApiClient;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;
import app.listener.ICPListCloseListener;
import app.listener.ICPListRefreshListener;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class ICPListActivity extends AppCompatActivity {
	public static final int INITIAL_PAGE = 0;

	public RefreshRecyclerView refreshList;
	public RecyclerView recyclerView;
	public IcpAdapter adapter;

	public LoadingDialog loadingDialog;
	public ICPListActivity activityContext;
	public PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP> icpPage;
	/**
	 * Starts at INITIAL_PAGE (0) and is sent unchanged with each request; it is public, so the
	 * refresh listener or other holders of the activity can set it before reloading.
	 */
	public int pageNum = INITIAL_PAGE;
	public String companyName = "";
    public int provinceCode = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_icp_list);
        ToastUtil.init(this);

		activityContext = this;

		// getStringExtra gives null when the extra is absent, overriding the "" default; a missing
		// province code falls back to -1 and is sent as "-1".
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);

		loadingDialog = new LoadingDialog(this);

		findViewById(R.id.iv_back).setOnClickListener(new ICPListCloseListener(this));

		refreshList = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
		refreshList.setOnRefreshListener(new ICPListRefreshListener(this));

		recyclerView = refreshList.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new IcpAdapter(activityContext);
		recyclerView.setAdapter(adapter);

		loadIcpList(false);
	}

	/**
	 * isHeaderRefresh true appends the reply with addData, false replaces the rows with setData;
	 * onCreate passes false.
	 */
	public final void loadIcpList(boolean isHeaderRefresh) {
		// The loading dialog is handed to ApiClient.withDialog, and both callbacks dismiss it.
		ApiClient.withDialog(loadingDialog).searchIcpList(companyName,	String.valueOf(provinceCode), pageNum, new Api.Callback() {
					@Override
					public void OnSuccess(Object o) {
						icpPage = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP>) o;

						refreshList.setHasContent(true);
						refreshList.stopRefreshing();
						loadingDialog.dismiss();
						loadingDialog.dismiss();
						if (isHeaderRefresh)
							adapter.addData(icpPage.list);
						else
							adapter.setData(icpPage.list);

						// Footer status follows the loaded count, e.g. 15 rows with totalSize 15
						// gives 15 >= 15 and status 3, while 10 of 15 gives status 2.
						if (adapter.getItemCount() >= icpPage.totalSize)
							refreshList.setFooterStatus(3);
						else
							refreshList.setFooterStatus(2);
					}

					@Override
					public void onFial(int i, String s) {
						// Failure shows the server message and flags the list as empty, but leaves
						// the adapter's existing rows in place.
						ToastUtil.show(s);

						refreshList.setHasContent(false);
						loadingDialog.dismiss();
						refreshList.stopRefreshing();
					}
				});
	}

	public class IcpAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.ICP>{
		public IcpAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_icp;
		}

		@Override
		public void bindItem(ViewHolder holder, int position) {
			// items is the adapter's backing list, filled through setData and addData.
			PageCompanyChildDetailDO.ICP item = items.get(position);
			TextView tv_domain = (TextView) holder.getView(R.id.tv_domain);
			TextView tv_home_site = (TextView) holder.getView(R.id.tv_home_site);
			TextView tv_site_name = (TextView) holder.getView(R.id.tv_site_name);
			TextView tv_icp_no = (TextView) holder.getView(R.id.tv_icp_no);

			// Each row only displays the four fields and sets no click handler.
			tv_domain.setText(item.domain);
			tv_home_site.setText(item.home_site);
			tv_site_name.setText(item.site_name);
			tv_icp_no.setText(item.icp_no);
		}
	}
}
