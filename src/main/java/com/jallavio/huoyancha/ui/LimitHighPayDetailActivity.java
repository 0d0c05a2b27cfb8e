/*
 * Shows every field of one high-consumption restriction record. When the caller passes the record
 * as the "extra_limit_high_pay" serializable extra, onCreate displays it at once. Otherwise it
 * reads the company name, case number and set date extras and requests the record, displaying it
 * on success or toasting the message and closing the screen on failure. showDetail does all view
 * binding and back-button wiring, so it must run only after payDetail is set.
 */
package com.jallavio.huoyancha.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.loading.LoadingDialog;
import lib.core.base.util.ToastUtil;
import app.helper.ApiClient;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

/**
 * 限制高消费详情
 *
 */
public class LimitHighPayDetailActivity extends AppCompatActivity {

	public static final int DEFAULT_INDEX = 0;

	/**
	 * Set from the intent extra or from the request result; showDetail reads it and would throw
	 * NullPointerException if it were still null.
	 */
	public PageCompanyChildDetailDO.LimitHighPay payDetail;
	/**
	 * Created only on the request path; stays null when the record comes in the intent.
	 */
	public LoadingDialog loadingDialog;
	public String companyName;
	public String caseNo;
	public String setDate;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_limit_high_pay_detail);
		ToastUtil.init(this);
		
		payDetail = (PageCompanyChildDetailDO.LimitHighPay) getIntent().getSerializableExtra("extra_limit_high_pay");
		//已经传入详情则直接显示
		if(payDetail!=null) {
			showDetail();
			return;
		} 
		
		//没有传入详情则需要请求接口获取详情
		loadingDialog = new LoadingDialog(this);
		companyName = getIntent().getStringExtra("extra_company_name");
		caseNo = getIntent().getStringExtra("extra_case_no");
		setDate = getIntent().getStringExtra("extra_set_date");
		// Company name, case number and set date together select the record to fetch.
		ApiClient.withDialog(loadingDialog).searchLimitHighPayDetail(companyName, caseNo, setDate, new Api.Callback() {
			
			@Override
			public void OnSuccess(Object data) {
				PageCompanyChildDetailDO.LimitHighPay _payDetail = (PageCompanyChildDetailDO.LimitHighPay) data;
				loadingDialog.dismiss();
				// Assigned before showDetail because showDetail reads the field instead of taking
				// a parameter.
				payDetail = _payDetail;
				showDetail();
			}
			
			@Override
			public void onFial(int code, String msg) {
				loadingDialog.dismiss();
				ToastUtil.show(msg);
				// Closes the screen, since there is no record to show.
				finish();
			}
		});
		
	}
	
	public final void showDetail() {
		
		// The back button gets its listener here, so on the request path this class wires it only
		// after the record loads.
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		TextView tv_case_no = (TextView) findViewById(R.id.tv_case_no);
		tv_case_no.setText(payDetail.case_no);

		TextView tv_company_name = (TextView) findViewById(R.id.tv_company_name);
		tv_company_name.setText(payDetail.company_name);
		
		TextView tv_about_company = (TextView) findViewById(R.id.tv_about_company);
		tv_about_company.setText(payDetail.about_company);
		
		TextView tv_apply_exe = (TextView) findViewById(R.id.tv_apply_exe);
		tv_apply_exe.setText(payDetail.apply_exe);
		
		TextView tv_content= (TextView) findViewById(R.id.tv_content);
		tv_content.setText(payDetail.content);
		
		TextView tv_exe_court = (TextView) findViewById(R.id.tv_exe_court);
		tv_exe_court.setText(payDetail.exe_court);
		
		TextView tv_limit_name = (TextView) findViewById(R.id.tv_limit_name);
		tv_limit_name.setText(payDetail.limit_name);
		
		TextView tv_publish_date = (TextView) findViewById(R.id.tv_publish_date);
		tv_publish_date.setText(payDetail.publish_date);
		
		TextView tv_reason = (TextView) findViewById(R.id.tv_reason);
		tv_reason.setText(payDetail.reason);
		
		TextView tv_set_date = (TextView) findViewById(R.id.tv_set_date);
		tv_set_date.setText(payDetail.set_date);
		
		
	}
	
	
}
