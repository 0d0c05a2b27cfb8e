/*
 * Single-field edit screen opened by PersonalInfoActivity. startModify packs a title, a field key
 * and the current value into the Intent, and onCreate reads them back and requires a logged-in
 * user. It builds all three editors (a text field, a sex radio group and a security-question
 * spinner) but makes visible only the one that matches the key. The confirm and back buttons, the
 * radio group and the spinner hand their events to listener classes that receive this activity.
 */
package com.privevia.user.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import lib.core.base.util.ToastUtil;
import app.common.AppUtils;
import app.user.api.UserApi;
import lib.core.user.login.listener.ModBackListener;
import lib.core.user.login.listener.ModConfirmListener;
import lib.core.user.login.listener.QuestionLoadCallback;
import lib.core.user.login.listener.QuestionSelectedListener;
import lib.core.user.login.listener.SexCheckedListener;
import app.helper.ApiClient;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.user.api.domain.QuestionDO;
import com.privevia.user.api.domain.UserDO;
import com.jallavio.huoyancha.R;

import java.util.List;

public class PersonalInfoModActivity extends BaseActivity {
	/**
	 * The title goes in through ApiClient.createIntent under extra_modtitle, the key that onCreate
	 * reads back.
	 */
	public static void startModify(Context context,String title,String modType,String modValue){
		Intent intent = ApiClient.createIntent(context, PersonalInfoModActivity.class,"extra_modtitle",title);
		intent.putExtra("extra_modtype",modType);
		intent.putExtra("extra_modvalue",modValue);
		context.startActivity(intent);
	}
	public ImageView backButton;
	public TextView titleText;
	public Button confirmButton;
	public String title;
	public String modType;
	public String modValue;
	public UserDO currentUser;
	public RadioButton maleRadio;
	public RadioButton femaleRadio;
	public RadioGroup sexGroup;
	/**
	 * Set from the current user only when modType is sex; otherwise it keeps the default 0.
	 */
	public int sex;
	public EditText valueEdit;
	public View valueLayout;


	public View questionLayout;
	public EditText answerEdit;
	public Spinner questionSpinner;
	public RegQuestionActivity.QuestionAdapter questionAdapter;
	public List<QuestionDO> questions;
	public QuestionDO selectedQuestion;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_info_mod);
		ToastUtil.setTranslucentStatus(this);
		ToastUtil.setStatusBarLightMode(this, true);
		title = getIntent().getStringExtra("extra_modtitle");
		modType = getIntent().getStringExtra("extra_modtype");
		modValue = getIntent().getStringExtra("extra_modvalue");
		currentUser = AppUtils.getCurrentUser();
		// Without a user, the screen closes before any view is bound.
		if(currentUser == null) {
			finish();
			ToastUtil.showToast("请先登录");
			return;
		}
		backButton = findViewById(R.id.iv_back);
		backButton.setOnClickListener(new ModBackListener(this));
		titleText = findViewById(R.id.tv_toolbar_title);
		titleText.setText(title);



		maleRadio = findViewById(R.id.radiobutton_nan);
		femaleRadio = findViewById(R.id.radiobutton_nv);
		sexGroup = findViewById(R.id.radiogroup_sex);
		// Registered before the initial check below, so setting the radio button from the user's
		// sex also reaches SexCheckedListener.
		sexGroup.setOnCheckedChangeListener(new SexCheckedListener(this));

		valueLayout = findViewById(R.id.ll_modvalue);
		valueEdit = findViewById(R.id.et_modvalue);
		valueEdit.setText(modValue);
		confirmButton = findViewById(R.id.btn_mod);
		confirmButton.setOnClickListener(new ModConfirmListener(this));
		// Hints are set only for the five plain-text keys; sex and answer use their own editors
		// and leave the text field hidden.
		if("address".equals(modType)) {
			valueEdit.setHint("地址");
		} else if("wechat".equals(modType)) {
			valueEdit.setHint("微信号");
		} else if("password".equals(modType)) {
			valueEdit.setHint("登录密码");
		} else if("phone".equals(modType)) {
			valueEdit.setHint("手机号");
		} else if("nickname".equals(modType)) {
			valueEdit.setHint("昵称");
		}

		questionLayout = findViewById(R.id.ll_question);
		answerEdit = findViewById(R.id.et_answer);
		// The answer field is also prefilled with modValue, which for the answer key is the stored
		// answer passed in by PersonalInfoActivity.
		answerEdit.setText(modValue);
		questionSpinner = findViewById(R.id.spinner_questions);
		questionAdapter = new RegQuestionActivity.QuestionAdapter(this);
		questionSpinner.setAdapter(questionAdapter);
		questionSpinner.setOnItemSelectedListener(new QuestionSelectedListener(this));
		// Only the answer key loads the question list, through UserApi with a callback given this
		// activity.
		if("answer".equals(modType)) {
			questionLayout.setVisibility(View.VISIBLE);
			UserApi api = new UserApi();
			api.queryQuestions(new QuestionLoadCallback(this));
		} else if("sex".equals(modType)) {
			sexGroup.setVisibility(View.VISIBLE);
			sex = currentUser.getSex();
			// 1 checks the male button; any other stored value checks the female one, matching how
			// PersonalInfoActivity labels it.
			if(sex == 1) {
				maleRadio.setChecked(true);
			} else {
				femaleRadio.setChecked(true);
			}
		} else {
			// Default branch for address, wechat, password, phone, nickname and any unknown key.
			valueLayout.setVisibility(View.VISIBLE);
			valueEdit.setVisibility(View.VISIBLE);
		}




	}
}
