/*
 * Shows a paged list of trademark brands for one company and province, passed in through the
 * launching intent. onCreate wires the views and a refresh listener, then calls loadBrands, which
 * requests one page through the Api and either replaces or appends the adapter's rows. The
 * callback always ends the refresh and load-more indicators and closes the loading dialog. It then
 * sets the list footer according to whether every item has arrived. Tapping a row opens
 * BrandDetailActivity with that Brand.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import lib.common.base.util.Logger;
import app.base.common.util.StatusBarUtil;
import app.listener.BrandListCloseListener;
import app.listener.BrandListRefreshListener;
import app.helper.ApiClient;

import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO.Brand;

public class BrandListActivity extends AppCompatActivity {

	public static final int START_PAGE = 0;

	/**
	 * Sent as the page argument of every searchBrandList request and never changed here, so each
	 * call asks for the same page.
	 */
	public int pageIndex = START_PAGE;
	public String companyName = "";
	/**
	 * Stays -1 when the intent lacks the extra, and is then sent to the request as the string
	 * "-1".
	 */
	public int provinceCode = -1;

	public BrandListActivity context;

	public RefreshRecyclerView refreshRecyclerView;
	public RecyclerView recyclerView;
	public BrandAdapter adapter;

	public LoadingDialog loadingDialog;

	public PageCompanyChildDetailDO<Brand> pageData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand_list);
		StatusBarUtil.setup(this);
		context = this;

		// getStringExtra returns null when the extra is absent, so this can replace the "" default
		// with null.
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);

		loadingDialog = new LoadingDialog(this);

		findViewById(R.id.iv_back).setOnClickListener(new BrandListCloseListener(this));

		refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
		// The refresh listener receives this activity, so it can reach loadBrands and the public
		// paging fields.
		refreshRecyclerView.setOnRefreshListener(new BrandListRefreshListener(this));
		recyclerView = refreshRecyclerView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new BrandAdapter(context);
		recyclerView.setAdapter(adapter);

		// The first load uses replace mode, so the adapter starts with exactly the first
		// response's list.
		loadBrands(false);
	}

	/**
	 * With loadMore true the response list is appended to the current rows; with false it replaces
	 * them. Both outcomes stop the pull-to-refresh and load-more animations, so neither can stay
	 * spinning after a request ends.
	 */
	public final void loadBrands(boolean loadMore) {
		ApiClient.createApi(loadingDialog).searchBrandList(companyName, String.valueOf(provinceCode), pageIndex, new Api.Callback<PageCompanyChildDetailDO<Brand>>() {
			@Override
			public void OnSuccess(PageCompanyChildDetailDO<Brand> bean) {
				pageData = bean;
				refreshRecyclerView.stopRefreshing();
				loadingDialog.dismiss();

				loadingDialog.dismiss();
				if (loadMore) {
					adapter.addData(pageData.list);
				} else {
					adapter.setData(pageData.list);
				}

				// every item of the result has been loaded
				if (adapter.getItemCount() >= pageData.totalSize) {
					refreshRecyclerView.setFooterStatus(3);
				} else {
					refreshRecyclerView.setFooterStatus(2);
				}
			}

			@Override
			public void onFial(int code, String msg) {
				// On failure the server message is shown as a toast and the adapter keeps its
				// previous rows.
				AppUtils.showToast(msg);

				refreshRecyclerView.stopRefreshing();
				loadingDialog.dismiss();
				refreshRecyclerView.stopRefreshing();
				if (loadMore) {
					refreshRecyclerView.setFooterStatus(2);
				}
			}
		});
	}

	/**
	 * Binds Brand objects to the item_brand layout; its rows come only from setData and addData in
	 * loadBrands.
	 */
	public class BrandAdapter extends BaseRecyclerAdapter<Brand> {

		public BrandAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_brand;
		}

		@Override
		public void onBindItem(ViewHolder holder, int position) {
			Brand item = dataList.get(position);

			View ll_itemview = holder.getView(R.id.ll_itemview);
			TextView tv_logo_name = holder.getView(R.id.tv_logo_name);
			tv_logo_name.setText(item.logo_name);
			ImageView iv_logo = holder.getView(R.id.iv_logo);
			Logger.log("logo_url:" + item.logo_url);
			// Uses the outer activity's context field rather than the adapter's constructor
			// argument.
			ImageUtil.getInstance().loadImage(BrandListActivity.this.context, item.logo_url, iv_logo);
			TextView tv_global_type = holder.getView(R.id.tv_global_type);
			tv_global_type.setText(item.global_type);
			TextView tv_apply_name = holder.getView(R.id.tv_apply_name);
			tv_apply_name.setText(item.apply_name_zh);

			TextView tv_reg_no = holder.getView(R.id.tv_reg_no);
			tv_reg_no.setText(item.reg_no);

			ll_itemview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Context activityContext = BrandListActivity.this.context;
					Intent intent = new Intent(activityContext, BrandDetailActivity.class);
					// The whole Brand object goes in as an extra, so Brand must be Serializable or
					// Parcelable for putExtra to accept it.
					intent.putExtra("extra_brand", item);
					activityContext.startActivity(intent);
				}
			});
		}

	}
}
