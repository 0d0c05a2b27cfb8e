/*
 * SMS login screen. It binds the phone and code fields and hands back, login and code-request
 * clicks to listeners given this activity. It builds a 60-second countdown timer and gives it to
 * the code-request listener; nothing in this class starts it. Like the other login screens, it
 * hides its own link after bindViews and hides the other-login row when all links are gone.
 */
package com.privevia.user.login.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import lib.core.user.login.listener.SmsBackListener;
import lib.core.user.login.listener.SmsCodeClickListener;
import lib.core.user.login.listener.SmsLoginClickListener;

import com.jallavio.huoyancha.R;

public class LoginSmsActivity extends LoginBaseActivity {

	public View backView;
	public EditText phoneEdit;
	public View loginButton;
	public TextView smsCodeView;
	public EditText smsCodeEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity_sms);
		backView = findViewById(R.id.iv_back);
		backView.setOnClickListener(new SmsBackListener(this));
		phoneEdit = findViewById(R.id.et_phone);
		smsCodeEdit = findViewById(R.id.et_sms_code);
		loginButton = findViewById(R.id.btn_login);
		loginButton.setOnClickListener(new SmsLoginClickListener(this));
		smsCodeView = findViewById(R.id.tv_sms_code);
		// 60000 ms in 1000 ms steps, so the label counts down about once per second for a minute.
		SmsCountDownTimer timer = new SmsCountDownTimer(60000, 1000);
		smsCodeView.setOnClickListener(new SmsCodeClickListener(this, timer));


		bindViews();
		smsLoginView.setVisibility(View.GONE);
		if (pwLoginView.getVisibility() == View.GONE &&
				wxLoginView.getVisibility() == View.GONE &&
				smsLoginView.getVisibility() == View.GONE &&
				quickLoginView.getVisibility() == View.GONE) {
			// Guarded, so a layout without ll_login_other does not throw here.
			if(otherLoginLayout!=null) otherLoginLayout.setVisibility(View.GONE);
		}


	}


	// Disables the code button and shows the remaining seconds until a new code may be requested
	public class SmsCountDownTimer extends CountDownTimer {

		public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			smsCodeView.setClickable(false);
			smsCodeView.setTextColor(getResources().getColor(R.color.login_v2_sms_code_pressed));
			// Whole seconds come from integer division; for example, a tick with 59999 ms left
			// shows 59.
			smsCodeView.setText(String.format("重新获取(%s)", millisUntilFinished / 1000));
		}

		@Override
		public void onFinish() {
			// Restores the clickable button and its normal colour and text, so a new code can be
			// requested.
			smsCodeView.setClickable(true);
			smsCodeView.setTextColor(getResources().getColor(R.color.login_v2_sms_code));
			smsCodeView.setText("获取验证码");
		}
	}


}
