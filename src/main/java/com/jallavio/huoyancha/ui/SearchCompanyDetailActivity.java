/*
 * Shows one company's full record: identity and registration fields plus a list of counted
 * categories such as brands, patents, pledges, court notices, penalties and insurance, each with a
 * layout, icon and count view. onCreate binds every view to a public field, then reads the company
 * name and province code from the intent and asks ApiClient for the detail, passing
 * CompanyDetailCallback this activity. startDetail is the entry point that packs those two values
 * under the keys onCreate reads. parseIntSafe turns a count string into an int, giving -1 when
 * parsing fails.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listener.CompanyDetailCallback;
import app.listener.SearchCompanyCloseListener;

import app.helper.ApiClient;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.CompanyDO;

public class SearchCompanyDetailActivity extends AppCompatActivity {
	/**
	 * Never shown in this class; its only use here is being passed to ApiClient.getApi for the
	 * detail request.
	 */
	public LoadingDialog loadingDialog;
	/**
	 * onCreate leaves this null; the class itself never assigns it.
	 */
	public CompanyDO companyInfo;
	/**
	 * Equals this, set at the start of onCreate and passed to CompanyDetailCallback.
	 */
	public SearchCompanyDetailActivity activity;
	public View backView;
	public TextView titleView;
	public TextView letterView;
	public TextView companyNameView;
	public TextView companyStatusView;
	/**
	 * From here to scope are single text fields of the record, each found by its own tv_ id in
	 * onCreate.
	 */
	public TextView companyTypeTop;
	public TextView companyDesc;
	public TextView companyPhone;
	public TextView companyEmail;
	public TextView regAddress;
	public TextView legalPerson;
	public TextView taxCode;
	public TextView orgNo;
	public TextView licenseNo;
	public TextView regMoney;
	public TextView realMoney;
	public TextView socialCreditCode;
	public TextView regOrg;
	public TextView openTime;
	public TextView startDate;
	public TextView companyType;
	public TextView administrative;
	public TextView annualDate;
	public TextView oldCompanyName;
	public TextView industry;
	public TextView scope;
	/**
	 * Each category has an icon, a count and, in the group after these, a container layout; the
	 * three fields of one category share a name prefix and are found by iv_ prefix_icon, tv_
	 * prefix_num and rl_ prefix ids.
	 */
	public ImageView brandIcon;
	public TextView brandNum;
	public ImageView patentIcon;
	public TextView patentNum;
	public ImageView softwareIcon;
	public TextView softwareNum;
	public ImageView productIcon;
	public TextView productNum;
	public ImageView icpIcon;
	public TextView icpNum;
	public ImageView wechatIcon;
	public TextView wechatNum;
	public ImageView weiboIcon;
	public TextView weiboNum;
	public ImageView appIcon;
	public TextView appNum;
	public ImageView copyrightPledgeIcon;
	public TextView copyrightPledgeNum;
	public ImageView moveablePledgeIcon;
	public TextView moveablePledgeNum;
	public ImageView stockPledgeIcon;
	public TextView stockPledgeNum;
	public ImageView stockFreezeIcon;
	public TextView stockFreezeNum;
	public ImageView auctionIcon;
	public TextView auctionNum;
	public ImageView courtNoticeIcon;
	public TextView courtNoticeNum;
	public ImageView courtOpenNoticeIcon;
	public TextView courtOpenNoticeNum;
	public ImageView setCaseInfoIcon;
	public TextView setCaseInfoNum;
	public ImageView distrustPersonIcon;
	public TextView distrustPersonNum;
	public ImageView executePersonIcon;
	public TextView executePersonNum;
	public ImageView limitHighPayIcon;
	public TextView limitHighPayNum;
	public ImageView illegalIcon;
	public TextView illegalNum;
	public ImageView taxIllegalIcon;
	public TextView taxIllegalNum;
	public ImageView operationAbnormalIcon;
	public TextView operationAbnormalNum;
	public ImageView penaltyIcon;
	public TextView penaltyNum;
	public ImageView financeIcon;
	public TextView financeNum;
	public ImageView licenseIcon;
	public TextView licenseNum;
	public ImageView insuredIcon;
	public TextView insuredNum;
	/**
	 * Container view of each category, found by an rl_ id, kept apart from the icon and count so
	 * the whole row can be reached as one view.
	 */
	public View brandLayout;
	public View patentLayout;
	public View softwareLayout;
	public View productLayout;
	public View icpLayout;
	public View wechatLayout;
	public View weiboLayout;
	public View appLayout;
	public View copyrightPledgeLayout;
	public View moveablePledgeLayout;
	public View stockPledgeLayout;
	public View stockFreezeLayout;
	public View auctionLayout;
	public View courtNoticeLayout;
	public View courtOpenNoticeLayout;
	public View setCaseInfoLayout;
	public View distrustPersonLayout;
	public View executePersonLayout;
	public View limitHighPayLayout;
	public View illegalLayout;
	public View taxIllegalLayout;
	public View operationAbnormalLayout;
	public View penaltyLayout;
	public View financeLayout;
	public View licenseLayout;
	public View insuredLayout;
	/**
	 * Taken from the intent in onCreate and kept in fields, so they stay readable after the
	 * request has been sent.
	 */
	public String companyName;
	public String provinceCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before every findViewById below, which only finds views once a layout is set.
		setContentView(R.layout.activity_search_company_detail);
		ToastUtil.initStatusBar(this);
		activity = this;
		// Created but not shown here, unlike on the search screens; ApiClient.getApi receives it.
		loadingDialog = new LoadingDialog(this);
		// 获取控件
		backView = findViewById(R.id.iv_back);
		// The close listener is handed the activity itself.
		backView.setOnClickListener(new SearchCompanyCloseListener(this));
		titleView = findViewById(R.id.tv_title);
		letterView = findViewById(R.id.tv_letter);
		companyNameView = findViewById(R.id.tv_company_name);
		companyStatusView = findViewById(R.id.tv_company_status);
		companyTypeTop = findViewById(R.id.tv_company_type_top);
		companyDesc = findViewById(R.id.tv_company_desc);
		companyPhone = findViewById(R.id.tv_company_phone);
		companyEmail = findViewById(R.id.tv_company_email);
		regAddress = findViewById(R.id.tv_company_reg_address);
		legalPerson = findViewById(R.id.tv_legal_person);
		taxCode = findViewById(R.id.tv_tax_code);
		orgNo = findViewById(R.id.tv_org_no);
		licenseNo = findViewById(R.id.tv_license_no);
		regMoney = findViewById(R.id.tv_reg_money);
		realMoney = findViewById(R.id.tv_real_money);
		socialCreditCode = findViewById(R.id.tv_socal_credit_code);
		regOrg = findViewById(R.id.tv_reg_org);
		openTime = findViewById(R.id.tv_open_time);
		startDate = findViewById(R.id.tv_start_date);
		companyType = findViewById(R.id.tv_company_type);
		administrative = findViewById(R.id.tv_administrative);
		annualDate = findViewById(R.id.tv_annual_date);
		oldCompanyName = findViewById(R.id.tv_company_old_name);
		industry = findViewById(R.id.tv_industry);
		scope = findViewById(R.id.tv_scrope);

		// Every category block binds layout, icon, a title view and the count in that order; the
		// title stays a local, so nothing outside onCreate can reach it.
		brandLayout = findViewById(R.id.rl_brand);
		brandIcon = findViewById(R.id.iv_brand_icon);
		TextView brandTitle = findViewById(R.id.tv_brand);
		brandNum = findViewById(R.id.tv_brand_num);
		patentLayout = findViewById(R.id.rl_patent);
		patentIcon = findViewById(R.id.iv_patent_icon);
		TextView patentTitle = findViewById(R.id.tv_patent);
		patentNum = findViewById(R.id.tv_patent_num);
		softwareLayout = findViewById(R.id.rl_software);
		softwareIcon = findViewById(R.id.iv_software_icon);
		TextView softwareTitle = findViewById(R.id.tv_software);
		softwareNum = findViewById(R.id.tv_software_num);
		productLayout = findViewById(R.id.rl_product);
		productIcon = findViewById(R.id.iv_product_icon);
		TextView productTitle = findViewById(R.id.tv_product);
		productNum = findViewById(R.id.tv_product_num);
		icpLayout = findViewById(R.id.rl_icp);
		icpIcon = findViewById(R.id.iv_icp_icon);
		TextView icpTitle = findViewById(R.id.tv_icp);
		icpNum = findViewById(R.id.tv_icp_num);
		wechatLayout = findViewById(R.id.rl_wechat);
		wechatIcon = findViewById(R.id.iv_wechat_icon);
		TextView wechatTitle = findViewById(R.id.tv_wechat);
		wechatNum = findViewById(R.id.tv_wechat_num);
		weiboLayout = findViewById(R.id.rl_weibo);
		weiboIcon = findViewById(R.id.iv_weibo_icon);
		TextView weiboTitle = findViewById(R.id.tv_weibo);
		weiboNum = findViewById(R.id.tv_weibo_num);
		appLayout = findViewById(R.id.rl_app);
		appIcon = findViewById(R.id.iv_app_icon);
		TextView appTitle = findViewById(R.id.tv_app);
		appNum = findViewById(R.id.tv_app_num);
		copyrightPledgeLayout = findViewById(R.id.rl_copyright_pledge);
		copyrightPledgeIcon = findViewById(R.id.iv_copyright_pledge_icon);
		TextView copyrightPledgeTitle = findViewById(R.id.tv_copyright_pledge);
		copyrightPledgeNum = findViewById(R.id.tv_copyright_pledge_num);
		moveablePledgeLayout = findViewById(R.id.rl_moveable_pledge);
		moveablePledgeIcon = findViewById(R.id.iv_moveable_pledge_icon);
		TextView moveablePledgeTitle = findViewById(R.id.tv_moveable_pledge);
		moveablePledgeNum = findViewById(R.id.tv_moveable_pledge_num);
		stockPledgeLayout = findViewById(R.id.rl_stock_pledge);
		stockPledgeIcon = findViewById(R.id.iv_stock_pledge_icon);
		TextView stockPledgeTitle = findViewById(R.id.tv_stock_pledge);
		stockPledgeNum = findViewById(R.id.tv_stock_pledge_num);
		stockFreezeLayout = findViewById(R.id.rl_stock_freeze);
		stockFreezeIcon = findViewById(R.id.iv_stock_freeze_icon);
		TextView stockFreezeTitle = findViewById(R.id.tv_stock_freeze);
		stockFreezeNum = findViewById(R.id.tv_stock_freeze_num);
		auctionLayout = findViewById(R.id.rl_auction);
		auctionIcon = findViewById(R.id.iv_auction_icon);
		TextView auctionTitle = findViewById(R.id.tv_auction);
		auctionNum = findViewById(R.id.tv_auction_num);
		courtNoticeLayout = findViewById(R.id.rl_court_notice);
		courtNoticeIcon = findViewById(R.id.iv_court_notice_icon);
		TextView courtNoticeTitle = findViewById(R.id.tv_court_notice);
		courtNoticeNum = findViewById(R.id.tv_court_notice_num);
		courtOpenNoticeLayout = findViewById(R.id.rl_court_open_notice);
		courtOpenNoticeIcon = findViewById(R.id.iv_court_open_notice_icon);
		TextView courtOpenNoticeTitle = findViewById(R.id.tv_court_open_notice);
		courtOpenNoticeNum = findViewById(R.id.tv_court_open_notice_num);
		setCaseInfoLayout = findViewById(R.id.rl_set_case_info);
		setCaseInfoIcon = findViewById(R.id.iv_set_case_info_icon);
		TextView setCaseInfoTitle = findViewById(R.id.tv_set_case_info);
		setCaseInfoNum = findViewById(R.id.tv_set_case_info_num);
		distrustPersonLayout = findViewById(R.id.rl_distrust_person);
		distrustPersonIcon = findViewById(R.id.iv_distrust_person_icon);
		TextView distrustPersonTitle = findViewById(R.id.tv_distrust_person);
		distrustPersonNum = findViewById(R.id.tv_distrust_person_num);
		executePersonLayout = findViewById(R.id.rl_execute_person);
		executePersonIcon = findViewById(R.id.iv_execute_person_icon);
		TextView executePersonTitle = findViewById(R.id.tv_execute_person);
		executePersonNum = findViewById(R.id.tv_execute_person_num);
		limitHighPayLayout = findViewById(R.id.rl_limit_high_pay);
		limitHighPayIcon = findViewById(R.id.iv_limit_high_pay_icon);
		TextView limitHighPayTitle = findViewById(R.id.tv_limit_high_pay);
		limitHighPayNum = findViewById(R.id.tv_limit_high_pay_num);
		illegalLayout = findViewById(R.id.rl_illegal);
		illegalIcon = findViewById(R.id.iv_illegal_icon);
		TextView illegalTitle = findViewById(R.id.tv_illegal);
		illegalNum = findViewById(R.id.tv_illegal_num);
		taxIllegalLayout = findViewById(R.id.rl_tax_illegal);
		taxIllegalIcon = findViewById(R.id.iv_tax_illegal_icon);
		TextView taxIllegalTitle = findViewById(R.id.tv_tax_illegal);
		taxIllegalNum = findViewById(R.id.tv_tax_illegal_num);
		operationAbnormalLayout = findViewById(R.id.rl_operation_abnormal);
		operationAbnormalIcon = findViewById(R.id.iv_operation_abnormal_icon);
		TextView operationAbnormalTitle = findViewById(R.id.tv_operation_abnormal);
		operationAbnormalNum = findViewById(R.id.tv_operation_abnormal_num);
		penaltyLayout = findViewById(R.id.rl_penalty);
		penaltyIcon = findViewById(R.id.iv_penalty_icon);
		TextView penaltyTitle = findViewById(R.id.tv_penalty);
		penaltyNum = findViewById(R.id.tv_penalty_num);
		financeLayout = findViewById(R.id.rl_finance);
		financeIcon = findViewById(R.id.iv_finance_icon);
		TextView financeTitle = findViewById(R.id.tv_finance);
		financeNum = findViewById(R.id.tv_finance_num);
		licenseLayout = findViewById(R.id.rl_license);
		licenseIcon = findViewById(R.id.iv_license_icon);
		TextView licenseTitle = findViewById(R.id.tv_license);
		licenseNum = findViewById(R.id.tv_license_num);
		insuredLayout = findViewById(R.id.rl_insured);
		insuredIcon = findViewById(R.id.iv_insured_icon);
		TextView insuredTitle = findViewById(R.id.tv_insured);
		insuredNum = findViewById(R.id.tv_insured_num);

		// getStringExtra returns null when the extra is missing, so starting this screen without
		// startDetail sends a null name or code to the request.
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getStringExtra("extra_province_code");
		// Runs last, after every view field is assigned, so whatever CompanyDetailCallback reads
		// from the activity is already set; the request is made on each call of onCreate.
		ApiClient.getApi(loadingDialog).searchCompanyDetail(companyName,provinceCode,new CompanyDetailCallback(activity));
	}

	/**
	 * Builds the intent through ApiClient.createIntent with the company-name key and value, adds
	 * the province code, and starts the screen from the given context; both key strings match the
	 * ones onCreate reads.
	 */
	public static void startDetail(Context c, String companyName,String provinceCode){
		Intent intent = ApiClient.createIntent(c, SearchCompanyDetailActivity.class,
				"extra_company_name", companyName);
		intent.putExtra("extra_province_code",provinceCode);
		c.startActivity(intent);
	}

	// 解析失败时返回 -1
	public final int parseIntSafe(String num) {
		// Starts at -1 so that this value is returned whenever parseInt throws and the assignment
		// is skipped.
		int intValue = -1;
		try {
			// Integer.parseInt throws for null, blank, non-digit or out-of-range text: "12" gives
			// 12, while "abc", null and "3000000000" give -1; an input of "-1" also gives -1, so a
			// caller cannot tell it from a failure.
			intValue = Integer.parseInt(num);
		} catch (Exception e) {
			// Catching Exception means every parse failure ends here after the trace is printed,
			// so the method itself never throws.
			e.printStackTrace();
		}
		return intValue;
	}
}
