/*
 * Collects company-search filter choices on one screen and turns them into a JSON query for
 * CompanySearchResultActivity. onCreate binds the views, builds one filter fragment per drawer
 * row, attaches listener objects that each receive this activity, and requests filter parameters
 * behind a loading dialog. Tapping a row swaps that row's fragment into the right-hand drawer
 * container and then opens the drawer, while reset clears filterParamJson and the visible
 * selections. Confirm requires a province, writes at most one of the three keyword fields from the
 * text box and the two match-mode flags, serializes filterParamJson, and then either opens the
 * result screen or, for a non-VIP user with no city, shows a prompt.
 */
package com.jallavio.huoyancha.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.common.AppUtils;
import app.common.stats.Analytics;
import app.common.loading.LoadingDialog;
import app.core.common.util.AppExecutors;
import lib.core.base.util.ToastUtil;
import app.base.common.dialog.message.MessageDialog;
import app.helper.ApiClient;
import app.listener.BrandFilterListener;
import app.listener.CompanyFilterAppListener;
import app.listener.CompanyFilterWebListener;
import app.listener.CompanyFilterWechatListener;
import app.search.company.ui.CompanyKeywordTextWatcher;
import app.listener.CompanyProductCopyrightSelectListener;
import app.listener.FilterParamsCallback;
import app.listener.CompanySearchCheckListener;
import app.listener.CompanySearchCheckedListener;
import app.listener.CompanySearchCityListener;
import app.listener.CompanySearchLicenseSelectListener;
import app.listener.CompanySearchListener;
import app.listener.CompanySearchNoopCallback;
import app.listener.CompanySearchNoopHandler;
import app.listener.CompanySearchNoopListener;
import app.listener.CompanySearchTypeListener;
import app.listener.CompanySoftwareCopyrightSelectListener;
import app.listener.ContactFilterSelectListener;
import app.listener.CopyrightFilterListener;
import app.listener.InsuredFilterListener;
import app.listener.OpenStatusFilterListener;
import app.listener.PatentSelectListener;
import app.listener.WeiboSelectListener;
import app.filter.select.OpenDateFragment;
import app.filter.select.RealMoneyFragment;
import app.filter.select.RegMoneyFilterFragment;
import app.filter.select.SelectCityFragment;
import app.filter.select.SelectCompanyTypeFragment;
import app.filter.select.SelectFinanceFragment;
import app.filter.select.SelectLicenseFragment;

import com.alibaba.fastjson.JSON;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.api.FilterParamsDO;
import com.jallavio.huoyancha.ui.widget.MoreSelectView;
import com.jallavio.huoyancha.ui.widget.SelectTextView;
import com.jallavio.huoyancha.ui.widget.SingleSelectView;

import java.util.ArrayList;

/**
 * Handles clicks for the back, reset and confirm buttons and the seven drawer rows. Its public
 * fields are reachable from the listener and callback objects that are built with a reference to
 * this activity.
 */
public class CompanySearchActivity extends AppCompatActivity implements View.OnClickListener{
	public static final int DEFAULT_FILTER_FLAG=0;
	public ImageView backButton;
	public View   resetButton;
	public View   confirmButton;
	
	public DrawerLayout drawerLayout;
	public FrameLayout slideRightLayout;
	public TextView selectCityView;
	public TextView companyTypeView;
	public TextView regMoneyView;
	public TextView realMoneyView;
	public TextView openDateView;
	public TextView financeView;
	public TextView licenseView;
	
	public MoreSelectView contactSelectView;
	public MoreSelectView openStatusSelectView;
	public SingleSelectView insuredSelectView;
	public SingleSelectView brandSelectView;
	public SingleSelectView patentSelectView;
	public SingleSelectView softwareCopyrightSelectView;
	public SingleSelectView productCopyrightSelectView;
	public SingleSelectView icpSelectView;
	public SingleSelectView webSelectView;
	public SingleSelectView wechatSelectView;
	public SingleSelectView weiboSelectView;
	public SingleSelectView appSelectView;
	
	public EditText keywordEdit;
	public CheckBox onlyCompanyNameBox;
	/**
	 * Confirm reads this flag and onlyScope, not the CheckBox widgets. Both start from their box's
	 * checked state in onCreate, so they must stay in step with the boxes for the match mode to
	 * follow what the user sees.
	 */
	public boolean  onlyCompanyName;
	public CheckBox onlyScopeBox;
	public boolean  onlyScope;
	
	public LoadingDialog presenter;
	
	public FilterParamsDO filterParams;
	
	/**
	 * The single query object for the whole screen. Reset clears it in place with reset(), and
	 * confirm fills its keyword fields and serializes it. It is created in onCreate, so onClick
	 * relies on onCreate having run.
	 */
	public FilterParamJsonDO filterParamJson;
	/**
	 * Each filter fragment is created once in onCreate. The same instance is added to the drawer
	 * every time its row is tapped, so whatever it holds carries over between openings.
	 */
	public SelectCityFragment cityFilter;
	public RegMoneyFilterFragment regMoneyFilter;
	public RealMoneyFragment realMoneyFilter;
	public SelectCompanyTypeFragment companyTypeFilter;
	public OpenDateFragment openDateFilter;
	public SelectLicenseFragment licenseFilter;
	public SelectFinanceFragment financeFilter;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter);
		// ToastUtil is initialized with this activity here, before any ToastUtil.show call in
		// onClick can run.
		ToastUtil.init(this);
		backButton=(ImageView) this.findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		resetButton=this.findViewById(R.id.btn_reset);
		resetButton.setOnClickListener(this);
		confirmButton=this.findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);
		
		drawerLayout=(DrawerLayout) this.findViewById(R.id.layout_drawer);	
		// Locked closed, the drawer cannot be swiped open. It opens only through the openDrawer
		// calls in onClick, after a filter fragment has been placed in slideRightLayout.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		slideRightLayout=(FrameLayout) this.findViewById(R.id.layout_slide_right);
		selectCityView=(TextView) this.findViewById(R.id.tv_select_city);
		selectCityView.setOnClickListener(this);
		
		onlyCompanyNameBox=(CheckBox) this.findViewById(R.id.checkbox_only_company_name);
		// Only the initial checked state is copied here; later changes reach the flag only through
		// the attached checked-change listener.
		onlyCompanyName=onlyCompanyNameBox.isChecked();
		onlyCompanyNameBox.setOnCheckedChangeListener(new CompanySearchCheckedListener(this));
		onlyScopeBox=(CheckBox) this.findViewById(R.id.checkbox_only_scrope);
		onlyScope=onlyScopeBox.isChecked();
		onlyScopeBox.setOnCheckedChangeListener(new CompanySearchCheckListener(this));
		keywordEdit=(EditText) this.findViewById(R.id.et_company_keyword);
		keywordEdit.addTextChangedListener(new CompanyKeywordTextWatcher(this));
		companyTypeView=(TextView) this.findViewById(R.id.tv_select_company_type);
		companyTypeView.setOnClickListener(this);
		regMoneyView=(TextView) this.findViewById(R.id.tv_select_reg_money);
		regMoneyView.setOnClickListener(this);
		realMoneyView=(TextView) this.findViewById(R.id.tv_select_real_money);
		realMoneyView.setOnClickListener(this);
		openDateView=(TextView) this.findViewById(R.id.tv_select_open_date);
		openDateView.setOnClickListener(this);
		financeView=(TextView) this.findViewById(R.id.tv_select_finance);
		financeView.setOnClickListener(this);
		licenseView=(TextView) this.findViewById(R.id.tv_select_license);
		licenseView.setOnClickListener(this);
		
		contactSelectView=(MoreSelectView) this.findViewById(R.id.moreSelectView_contact);
		openStatusSelectView=(MoreSelectView) this.findViewById(R.id.moreSelectView_open_status);
		insuredSelectView=(SingleSelectView) this.findViewById(R.id.sigleSelectView_insured);
		brandSelectView=(SingleSelectView) this.findViewById(R.id.sigleSelectView_brand);
		patentSelectView=(SingleSelectView) this.findViewById(R.id.sigleSelectView_patent);
		softwareCopyrightSelectView=(SingleSelectView) this.findViewById(R.id.sigleSelectView_software_copyright);
		productCopyrightSelectView=(SingleSelectView) this.findViewById(R.id.sigleSelectView_product_copyright);
		icpSelectView=(SingleSelectView) this.findViewById(R.id.sigleSelectView_icp);
		webSelectView=(SingleSelectView) this.findViewById(R.id.sigleSelectView_web);
		wechatSelectView=(SingleSelectView) this.findViewById(R.id.sigleSelectView_wechat);
		weiboSelectView=(SingleSelectView) this.findViewById(R.id.sigleSelectView_weibo);
		appSelectView=(SingleSelectView) this.findViewById(R.id.sigleSelectView_app);
		
		// This one LoadingDialog instance is handed to ApiClient.withLoading for the
		// filter-parameter request at the end of onCreate.
		presenter=new LoadingDialog(this);
		filterParamJson=new FilterParamJsonDO();
		
		// Each fragment gets a listener or callback built around this activity. The field is named
		// callback on regMoneyFilter and listener on the other six fragments.
		cityFilter=new SelectCityFragment();
		cityFilter.listener=new CompanySearchCityListener(this);
		companyTypeFilter =new SelectCompanyTypeFragment();
		companyTypeFilter.listener=new CompanySearchTypeListener(this);
		regMoneyFilter =new RegMoneyFilterFragment();
		regMoneyFilter.callback=new CompanySearchNoopHandler(this);
		realMoneyFilter =new RealMoneyFragment();
		realMoneyFilter.listener=new CompanySearchNoopListener(this);
		openDateFilter =new OpenDateFragment();
		openDateFilter.listener=new CompanySearchNoopCallback(this);
		financeFilter=new SelectFinanceFragment();
		financeFilter.listener=new CompanySearchListener(this);
		licenseFilter=new SelectLicenseFragment();
		licenseFilter.listener=new CompanySearchLicenseSelectListener(this);
		
		// The two MoreSelectView rows hold lists of SelectTextView items that reset unchecks one
		// by one. The ten SingleSelectView rows are cleared with clearSelection().
		contactSelectView.setOnSelectListener(new ContactFilterSelectListener(this));
		openStatusSelectView.setOnSelectListener(new OpenStatusFilterListener(this));
		insuredSelectView.setOnSelectListener(new InsuredFilterListener(this));
		brandSelectView.setOnSelectListener(new BrandFilterListener(this));
		patentSelectView.setOnSelectListener(new PatentSelectListener(this));
		icpSelectView.setOnSelectListener(new CopyrightFilterListener(this));
		softwareCopyrightSelectView.setOnSelectListener(new CompanySoftwareCopyrightSelectListener(this));
		productCopyrightSelectView.setOnSelectListener(new CompanyProductCopyrightSelectListener(this));
		appSelectView.setOnSelectListener(new CompanyFilterAppListener(this));
		webSelectView.setOnSelectListener(new CompanyFilterWebListener(this));
		wechatSelectView.setOnSelectListener(new CompanyFilterWechatListener(this));
		weiboSelectView.setOnSelectListener(new WeiboSelectListener(this));
		// Runs on every onCreate; the result is handled by FilterParamsCallback with a reference
		// to this activity.
		ApiClient.withLoading(presenter).fetchFilterParams(new FilterParamsCallback(this));
	}
	/**
	 * Dispatches on the clicked view's id; an id that matches none of the branches does nothing.
	 */
	@Override
	public void onClick(View view) {
		if (R.id.iv_back==view.getId()) {
			this.finish();
		}else if (R.id.btn_reset==view.getId()) {
			// Clears the query first, then puts each row label back to the placeholder and clears
			// the option rows. The keyword box and the two match-mode checkboxes are left as they
			// are.
			filterParamJson.reset();
			selectCityView.setText("选择");
			companyTypeView.setText("选择");
			regMoneyView.setText("选择");
			realMoneyView.setText("选择");
			openDateView.setText("选择");
			// Unchecking each item directly resets these multi-choice rows, since they are not
			// cleared with clearSelection().
			for (SelectTextView selectTextView : contactSelectView.items) {
				selectTextView.setChecked(false);
			}
			for (SelectTextView selectTextView : openStatusSelectView.items) {
				selectTextView.setChecked(false);
			}
			insuredSelectView.clearSelection();
			brandSelectView.clearSelection();
			patentSelectView.clearSelection();
			productCopyrightSelectView.clearSelection();
			softwareCopyrightSelectView.clearSelection();
			icpSelectView.clearSelection();
			weiboSelectView.clearSelection();
			webSelectView.clearSelection();
			wechatSelectView.clearSelection();
			appSelectView.clearSelection();
			financeView.setText("选择");
			licenseView.setText("选择");
		}else if (R.id.btn_confirm==view.getId()) {
			//判断省份
			if (filterParamJson.city==null || filterParamJson.city.province_code==0) {
				// A null city and a province_code of 0 are both treated as no region chosen, and
				// the method returns before anything is serialized.
				ToastUtil.show("请选择地区");
				return;
			}
			//目前支持两种关键字模式
			//类型一：关键字模式
			//类型二：精确的指定条件来进行查询			
			String keyword=keywordEdit.getText().toString();
			// When both flags are equal, keyword mode is used. Example: both boxes unchecked with
			// the text "abc" gives company_keyword.list = ["abc"] and sets company_name and
			// company_scope to null. Every branch leaves at most one of the three fields set, so a
			// value from an earlier confirm cannot mix with the new mode.
			if ((onlyCompanyName&&onlyScope) || (!onlyCompanyName&&!onlyScope)) {
				//类型一：关键字模式
				if (!TextUtils.isEmpty(keyword)) {
					// TextUtils.isEmpty rejects only null or zero length, so a keyword made of
					// spaces still becomes a one-element list.
					FilterParamJsonDO.CompanyKeyword keyword_tmp=new FilterParamJsonDO.CompanyKeyword();
					keyword_tmp.list=new ArrayList<String>();
					keyword_tmp.list.add(keyword);
					filterParamJson.company_keyword=keyword_tmp;
					
					//定义为null,防止结果模式混乱
					filterParamJson.company_name=null;
					filterParamJson.company_scope=null;
				}else {
					//如果关键字为空，取消关键字
					filterParamJson.company_keyword=null;
					filterParamJson.company_name=null;
					filterParamJson.company_scope=null;
				}
				// The mode toast appears even when the keyword was empty and all three keyword
				// fields were cleared.
				ToastUtil.show("关键词匹配");
			}else if (onlyCompanyName&&!onlyScope) {
				//类型二：精确的指定条件来进行查询
				if (!TextUtils.isEmpty(keyword)) {
					// Name-only mode (onlyCompanyName true, onlyScope false) sends the text as
					// company_name. The scope-only branch below does the same with company_scope.
					FilterParamJsonDO.CompanyName keyword_tmp=new FilterParamJsonDO.CompanyName();
					keyword_tmp.list=new ArrayList<String>();
					keyword_tmp.list.add(keyword);
					filterParamJson.company_name=keyword_tmp;
					
					//定义为null,防止结果模式混乱
					filterParamJson.company_keyword=null;
					filterParamJson.company_scope=null;
				}else {
					//如果关键字为空，取消关键字
					filterParamJson.company_name=null;
					filterParamJson.company_keyword=null;
					filterParamJson.company_scope=null;
				}
				ToastUtil.show("公司名称匹配");
			}else if (!onlyCompanyName&&onlyScope) {
				//类型二：精确的指定条件来进行查询
				if (!TextUtils.isEmpty(keyword)) {
					FilterParamJsonDO.CompanyScope keyword_tmp=new FilterParamJsonDO.CompanyScope();
					keyword_tmp.list=new ArrayList<String>();
					keyword_tmp.list.add(keyword);
					filterParamJson.company_scope=keyword_tmp;
					
					//定义为null,防止结果模式混乱
					filterParamJson.company_name=null;
					filterParamJson.company_keyword=null;
				}else {
					//如果关键字为空，取消关键字
					filterParamJson.company_scope=null;
					filterParamJson.company_name=null;
					filterParamJson.company_keyword=null;
				}
				ToastUtil.show("经营范围匹配");
			}
			
			// The query is serialized after the keyword fields are settled, so the analytics text
			// and the intent extra both carry the final query.
			final String json=JSON.toJSONString(filterParamJson);
			Analytics.report("企业数据搜索："+json);
			// A VIP user goes straight to the results with any region; for other users, only a
			// non-empty city_code passes. Example: a province_code set with an empty city_code
			// makes a non-VIP user see the dialog instead of the result screen.
			if (AppUtils.isVipUser()) {
				Intent intent = new Intent(this, CompanySearchResultActivity.class);
				// The result screen receives the query only as this JSON string, under the
				// extra_json key.
				intent.putExtra("extra_json", json);
				startActivity(intent);
			}else {
				//判断是否为城市搜索，如果是伪全国搜索就弹出提示
				if (TextUtils.isEmpty(filterParamJson.city.city_code)) {
	                // 弹窗提示
					MessageDialog dialog=new MessageDialog(this);
					DialogInterface.OnClickListener listener=new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// performClick runs the tv_select_city branch of onClick, which
							// reopens the city fragment in the drawer.
							selectCityView.performClick();
						}
					};
					DialogInterface.OnClickListener listener2=new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The outer class is named because this, inside the anonymous
							// listener, refers to the listener and not to the activity.
							VipCenterActivity.start(CompanySearchActivity.this);
						}
					};
					dialog.title="会员提示";
					dialog.message="非会员用户只能通过【城市】进行搜索，请选择城市后再搜索! 会员用户才能使用全国搜索！";
					dialog.firstButtonText="选择城市";
					dialog.firstButtonListener=listener;
					dialog.secondButtonText="开通会员";
					dialog.secondButtonListener=listener2;
	                dialog.show();
				}else {
					//跳转到结果列表页面
					Intent intent = new Intent(this, CompanySearchResultActivity.class);
					intent.putExtra("extra_json", json);
					startActivity(intent);
				}
			}			
		}else if (R.id.tv_select_city==view.getId()) {
			// Removing whatever fragment holds the TAG_SLIDE_RIGHT tag before adding the new one
			// keeps a single filter fragment in layout_slide_right. Each of the seven row branches
			// repeats this sequence with its own fragment.
			AppUtils.removeFragment(getSupportFragmentManager(),"TAG_SLIDE_RIGHT");
			AppUtils.addFragment(getSupportFragmentManager(),cityFilter, "TAG_SLIDE_RIGHT",R.id.layout_slide_right);
			// The drawer is opened from a Runnable posted 100 ms after the fragment swap is
			// requested, not in the same call.
			AppExecutors.postDelayed(new Runnable() {
				@Override
				public void run() {
					drawerLayout.openDrawer(slideRightLayout, true);
				};
			}, 100);
		}else if (R.id.tv_select_company_type==view.getId()) {
			// Same swap-then-open sequence, this time with companyTypeFilter.
			AppUtils.removeFragment(getSupportFragmentManager(),"TAG_SLIDE_RIGHT");
			AppUtils.addFragment(getSupportFragmentManager(),companyTypeFilter, "TAG_SLIDE_RIGHT",R.id.layout_slide_right);
			AppExecutors.postDelayed(new Runnable() {
				@Override
				public void run() {
					drawerLayout.openDrawer(slideRightLayout, true);
				};
			}, 100);
		}else if (R.id.tv_select_reg_money==view.getId()) {
			// Same swap-then-open sequence, with regMoneyFilter, whose result comes back through
			// its callback field.
			AppUtils.removeFragment(getSupportFragmentManager(),"TAG_SLIDE_RIGHT");
			AppUtils.addFragment(getSupportFragmentManager(),regMoneyFilter, "TAG_SLIDE_RIGHT",R.id.layout_slide_right);
			AppExecutors.postDelayed(new Runnable() {
				@Override
				public void run() {
					drawerLayout.openDrawer(slideRightLayout, true);
				};
			}, 100);			
		}else if (R.id.tv_select_real_money==view.getId()) {
			// Same swap-then-open sequence, with realMoneyFilter.
			AppUtils.removeFragment(getSupportFragmentManager(),"TAG_SLIDE_RIGHT");
			AppUtils.addFragment(getSupportFragmentManager(),realMoneyFilter, "TAG_SLIDE_RIGHT",R.id.layout_slide_right);
			AppExecutors.postDelayed(new Runnable() {
				@Override
				public void run() {
					drawerLayout.openDrawer(slideRightLayout, true);
				};
			}, 100);
		}else if (R.id.tv_select_open_date==view.getId()) {
			// Same swap-then-open sequence, with openDateFilter.
			AppUtils.removeFragment(getSupportFragmentManager(),"TAG_SLIDE_RIGHT");
			AppUtils.addFragment(getSupportFragmentManager(),openDateFilter, "TAG_SLIDE_RIGHT",R.id.layout_slide_right);
			AppExecutors.postDelayed(new Runnable() {
				@Override
				public void run() {
					drawerLayout.openDrawer(slideRightLayout, true);
				};
			}, 100);
		}else if (R.id.tv_select_finance==view.getId()) {
			// Same swap-then-open sequence, with financeFilter; reset restores financeView's label
			// separately.
			AppUtils.removeFragment(getSupportFragmentManager(),"TAG_SLIDE_RIGHT");
			AppUtils.addFragment(getSupportFragmentManager(),financeFilter, "TAG_SLIDE_RIGHT",R.id.layout_slide_right);
			AppExecutors.postDelayed(new Runnable() {
				@Override
				public void run() {
					drawerLayout.openDrawer(slideRightLayout, true);
				};
			}, 100);
		}else if (R.id.tv_select_license==view.getId()) {
			// Last row branch, with licenseFilter; like the others, it reuses the instance created
			// in onCreate.
			AppUtils.removeFragment(getSupportFragmentManager(),"TAG_SLIDE_RIGHT");
			AppUtils.addFragment(getSupportFragmentManager(),licenseFilter, "TAG_SLIDE_RIGHT",R.id.layout_slide_right);
			AppExecutors.postDelayed(new Runnable() {
				@Override
				public void run() {
					drawerLayout.openDrawer(slideRightLayout, true);
				};
			}, 100);
		}
	}
}
