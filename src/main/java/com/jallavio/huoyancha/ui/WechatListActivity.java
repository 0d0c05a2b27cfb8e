/*
 * Shows a scrollable list of WeChat accounts for the company name and province code passed in the
 * launching Intent. onCreate wires the back button, the pull-to-refresh listener and an
 * ItemAdapter, then makes the first request with refresh false, so the results are appended.
 * loadWechatList sends companyName, provinceCode and pageIndex to the API. On success it fills the
 * adapter and sets the footer from totalSize. The refresh and close listeners receive this
 * activity and can use its public fields and methods.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.WechatListCloseListener;
import app.listener.WechatListRefreshListener;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import lib.core.base.util.ToastUtil;
import app.helper.ApiClient;

import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class WechatListActivity extends AppCompatActivity{
	public static final int DEFAULT_INT = 0;
	
	public RefreshRecyclerView refreshRecyclerView;
	public RecyclerView recyclerView;
	public ItemAdapter adapter;
	public int pageIndex=DEFAULT_INT;
	/**
	 * Self-reference the inner adapter uses as its Context for loading images and opening the
	 * photo screen.
	 */
	public WechatListActivity activity;
	public String companyName="";
	/**
	 * Stays -1 when the Intent has no province extra, and is then sent as the string "-1".
	 */
	public int provinceCode=-1;
	public LoadingDialog loadingDialog;
	public PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat> pageData;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wechat_list);
		ToastUtil.initActivity(this);
		
		this.activity = this;
		// getStringExtra returns null when the extra is missing, which replaces the empty-string
		// default.
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);
		loadingDialog = new LoadingDialog(this);
		
		findViewById(R.id.iv_back).setOnClickListener(new WechatListCloseListener(this));
		refreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
		refreshRecyclerView.setOnRefreshListener(new WechatListRefreshListener(this));
		recyclerView = refreshRecyclerView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The adapter is built after activity is assigned, because bindView relies on that field.
		adapter = new ItemAdapter(activity);
		recyclerView.setAdapter(adapter);
		
		loadWechatList(false);
	}

	/**
	 * With refresh true, the returned page replaces the adapter's items; with false, it is
	 * appended. pageIndex is read when the request is made.
	 */
	public final void loadWechatList(final boolean refresh) {
		ApiClient.create(loadingDialog).searchWechatList(companyName, String.valueOf(provinceCode), pageIndex, new Api.Callback() {
			
			@Override
			public void OnSuccess(Object _obj) {
				// Unchecked cast: the API callback delivers the page as a plain Object.
				PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat> pageDO = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat>) _obj;
				pageData = pageDO;
				refreshRecyclerView.setHasContent(true);
				refreshRecyclerView.stopRefreshing();
				loadingDialog.dismiss();
				loadingDialog.dismiss();
				if(refresh) {
					adapter.setItems(pageData.list);
				}else {
					adapter.appendItems(pageData.list);
				}
				// Footer state 3 once the adapter holds at least totalSize items, 2 otherwise; for
				// example, totalSize 25 with 20 items loaded gives 2, and an append that reaches
				// 25 gives 3.
				if(adapter.getItemCount()>=pageData.totalSize) {
					refreshRecyclerView.setFooterStatus(3);
				}else {
					refreshRecyclerView.setFooterStatus(2);
				}
			}
			
			@Override
			public void onFial(int code, String msg) {
				ToastUtil.showToast(msg);
				refreshRecyclerView.setHasContent(false);
				loadingDialog.dismiss();
				refreshRecyclerView.stopRefreshing();
			}
		});
	}
	
	public class ItemAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.Wechat>{

		public ItemAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_wechat;
		}

		@Override
		public void bindView(ViewHolder viewHolder, int i) {
			// Each row shows the account id, name and introduction and loads the logo; tapping the
			// logo opens PhotoBigShowActivity with the same logo URL.
			final PageCompanyChildDetailDO.Wechat item = items.get(i);
			viewHolder.getView(R.id.ll_itemview);
			TextView wechatidView = (TextView) viewHolder.getView(R.id.tv_wechat_id);
			wechatidView.setText(item.wechat_id);
			TextView wechatnameView = (TextView) viewHolder.getView(R.id.tv_wechat_name);
			wechatnameView.setText(item.wechat_name);
			TextView wechatintruView = (TextView) viewHolder.getView(R.id.tv_wechat_intruduction);
			wechatintruView.setText(item.wechat_intruduction);
			ImageView logoView = (ImageView) viewHolder.getView(R.id.iv_wechat_logo);
			ImageUtil.getInstance().loadImage(activity , item.wechat_logo ,logoView);
			logoView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					PhotoBigShowActivity.start(activity, item.wechat_logo);
				}
			});
		}
		
	}
}
