/*
 * Shared base for the password, SMS and WeChat login screens. A static start method records the
 * caller's callback and which login methods are on offer in static fields, then asks ApiClient to
 * open the matching screen. Each subclass's onCreate sets its layout and calls bindViews, which
 * reads those fields to show or hide the links to the other methods. Following a link calls
 * another start method with the same values and finishes the current screen, so the settings
 * travel from screen to screen.
 */
package com.privevia.user.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.common.loading.LoadingDialog;
import lib.core.base.util.ToastUtil;
import common.user.login.auth.onekey.PrivacyManager;
import app.helper.ApiClient;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.user.api.domain.UserDO;
import com.jallavio.huoyancha.R;

public class LoginBaseActivity extends BaseActivity {
	/**
	 * Set by the start methods and handed to PrivacyManager for quick login. The switch links
	 * below pass it on, so the callback given by the caller survives switching screens.
	 */
	public static LoginCallback loginCallback;
	public View quickLoginView;
	public View wxLoginView;
	public View pwLoginView;
	// Which login methods are offered on the login screens
	public static boolean pwLoginEnabled;
	public static boolean wxLoginEnabled;
	public static boolean smsLoginEnabled;
	public static boolean quickLoginEnabled;
	public View smsLoginView;
	public LoadingDialog loadingDialog;

	/**
	 * Forces the password flag on, since this opens the password screen, and copies the other
	 * three flags from the arguments. The fields are static and shared by all login screens, so
	 * they must hold these values by the time the new screen's onCreate calls bindViews.
	 */
	public static void startPwLogin(Context context, LoginCallback callback, boolean smsEnabled, boolean wxEnabled, boolean quickEnabled) {
		ApiClient.startActivity(context, LoginPwActivity.class);
		loginCallback = callback;
		pwLoginEnabled = true;
		wxLoginEnabled = wxEnabled;
		smsLoginEnabled = smsEnabled;
		quickLoginEnabled = quickEnabled;
	}

	/**
	 * Works like startPwLogin but for the SMS screen, and the arguments come in a different order.
	 * For example, startSmsLogin(ctx, cb, true, false, false) leaves SMS and WeChat on and
	 * password and quick login off.
	 */
	public static void startSmsLogin(Context context, LoginCallback callback, boolean wxEnabled, boolean pwEnabled, boolean quickEnabled) {
		loginCallback = callback;
		smsLoginEnabled = true;
		wxLoginEnabled = wxEnabled;
		pwLoginEnabled = pwEnabled;
		quickLoginEnabled = quickEnabled;
		ApiClient.startActivity(context, LoginSmsActivity.class);
	}

	public static void startWxLogin(Context context, LoginCallback callback, boolean pwEnabled, boolean smsEnabled, boolean quickEnabled) {
		ApiClient.startActivity(context, LoginWXActivity.class);
		loginCallback = callback;
		wxLoginEnabled = true;
		pwLoginEnabled = pwEnabled;
		smsLoginEnabled = smsEnabled;
		quickLoginEnabled = quickEnabled;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ToastUtil.setTranslucentStatus(this);
		ToastUtil.setStatusBarLightMode(this, true);
		// One loading dialog per screen, with its message set here and kept in a public field.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage("登录中");
	}

	// Binds the links to the other login methods and shows only the enabled ones
	public void bindViews() {
		otherLoginLayout = findViewById(R.id.ll_login_other);
		quickLoginView = findViewById(R.id.tv_quick_login);
		quickLoginView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Quick login hands the stored callback to PrivacyManager and closes this screen
				// right away, without waiting for the login result.
				PrivacyManager privacyManager = new PrivacyManager();
				privacyManager.login(activity,
						PrivacyManager.TYPE_LOGIN,
						loginCallback);
				finish();
			}
		});
		wxLoginView = findViewById(R.id.tv_wx_login);
		wxLoginView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Re-enters through a start method with the current flags, so the next screen
				// shows the same set of links. This screen is then finished, leaving only the new
				// one.
				startWxLogin(activity, loginCallback,pwLoginEnabled, smsLoginEnabled,quickLoginEnabled);
				finish();
			}
		});
		pwLoginView = findViewById(R.id.tv_pw_login);
		pwLoginView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startPwLogin(activity, loginCallback,smsLoginEnabled,wxLoginEnabled,quickLoginEnabled);
				finish();
			}
		});
		smsLoginView = findViewById(R.id.tv_sms_login);
		smsLoginView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startSmsLogin(activity, loginCallback,wxLoginEnabled,pwLoginEnabled,quickLoginEnabled);
				finish();
			}
		});

		// Example: arriving through startSmsLogin(ctx, cb, true, false, false), only the WeChat
		// and SMS links are shown here, and LoginSmsActivity then hides the SMS one.
		quickLoginView.setVisibility(quickLoginEnabled ? View.VISIBLE : View.GONE);
		wxLoginView.setVisibility(wxLoginEnabled ? View.VISIBLE : View.GONE);
		smsLoginView.setVisibility(smsLoginEnabled ? View.VISIBLE : View.GONE);
		pwLoginView.setVisibility(pwLoginEnabled ? View.VISIBLE : View.GONE);
	}

	public View otherLoginLayout;


	/**
	 * Receives the logged-in user. It is kept in loginCallback and passed along by every switch
	 * link.
	 */
	public interface LoginCallback {
		void onLoggedIn(UserDO user);
	}


}
