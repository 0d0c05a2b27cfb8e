/*
 * WeChat login screen. It stores itself in the shared UserManager instance's loginActivity field
 * and passes the WeChat button and back clicks to listeners that receive this activity. It then
 * shows only the links to the other enabled methods, hiding its own link and, when none remain,
 * the whole row.
 */
package com.privevia.user.login.ui;

import android.os.Bundle;
import android.view.View;

import lib.core.user.login.listener.WxBackListener;
import lib.core.user.login.listener.WxLoginClickListener;

import com.jallavio.huoyancha.R;
import common.app.service.user.UserManager;

public class LoginWXActivity extends LoginBaseActivity {
	public View wechatLoginView;


	public final static int defaultFlag = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_w_x);
		UserManager.getInstance().loginActivity = this;
		wechatLoginView = findViewById(R.id.btn_login_wechat);
		wechatLoginView.setOnClickListener(new WxLoginClickListener(this));

		findViewById(R.id.iv_back).setOnClickListener(new WxBackListener(this));
		bindViews();
		wxLoginView.setVisibility(View.GONE);
		if (pwLoginView.getVisibility() == View.GONE &&
				wxLoginView.getVisibility() == View.GONE &&
				smsLoginView.getVisibility() == View.GONE &&
				quickLoginView.getVisibility() == View.GONE) {
			otherLoginLayout.setVisibility(View.GONE);
		}
	}


}
