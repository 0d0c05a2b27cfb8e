/*
 * Password login screen. It binds the phone and password fields and hands the back, register,
 * login, forgot-password and show-password actions to listener objects that receive this activity.
 * The show-password box starts hidden, and the password field gets a text watcher. After bindViews
 * it hides its own link, and when no other method remains it hides the whole row of other-login
 * links.
 */
package com.privevia.user.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import lib.core.user.login.listener.PasswordTextWatcher;
import lib.core.user.login.listener.PasswordVisibleListener;
import lib.core.user.login.listener.PwBackListener;
import lib.core.user.login.listener.PwForgetListener;
import lib.core.user.login.listener.PwLoginClickListener;
import lib.core.user.login.listener.PwRegisterListener;

import com.jallavio.huoyancha.R;

public class LoginPwActivity extends LoginBaseActivity {

	public View registerView;
	public View backView;
	public EditText phoneEdit;
	public EditText passwordEdit;
	public View loginButton;
	public View forgetPasswordView;
	public CheckBox passwordVisibleBox;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity_login_v2);
		backView = findViewById(R.id.iv_back);
		backView.setOnClickListener(new PwBackListener(this));
		registerView = findViewById(R.id.tv_regisiter);
		registerView.setOnClickListener(new PwRegisterListener(this));
		phoneEdit = findViewById(R.id.et_phone);
		passwordEdit = findViewById(R.id.et_password);
		loginButton = findViewById(R.id.btn_login);
		loginButton.setOnClickListener(new PwLoginClickListener(this));
		forgetPasswordView = findViewById(R.id.tv_forgetpass);
		forgetPasswordView.setOnClickListener(new PwForgetListener(this));
		passwordVisibleBox = findViewById(R.id.cb_visiable);
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
		passwordVisibleBox = findViewById(R.id.cb_visiable);
		// Starts hidden; nothing in this class makes it visible again.
		passwordVisibleBox.setVisibility(View.GONE);
		passwordVisibleBox.setOnCheckedChangeListener(new PasswordVisibleListener(this));

		bindViews();
		// The password link would open this same screen, so it is hidden even when pwLoginEnabled
		// is true, and the check below then counts it as gone.
		pwLoginView.setVisibility(View.GONE);

		if (pwLoginView.getVisibility() == View.GONE &&
		wxLoginView.getVisibility() == View.GONE &&
		smsLoginView.getVisibility() == View.GONE &&
		quickLoginView.getVisibility() == View.GONE) {
			otherLoginLayout.setVisibility(View.GONE);
		}
	}
}
