package com.privevia.user.feedback;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.core.base.config.AppConfig;
import app.core.base.util.ToastUtil;
import network.http.ApiRequest;
import app.common.AppUtils;
import app.core.user.api.FeedbackStatusForwarder;
import app.core.user.api.FeedbackStatusTypeRef;
import app.core.user.api.UnreadCountForwarder;
import app.core.user.api.UnreadCountTypeRef;
import app.user.api.UserApi;
import app.feedback.FeedbackFragment;
import app.feedback.FeedbackListFragment;
import app.reply.ui.TabFragmentAdapter;
import app.helper.ApiClient;

import com.jallavio.huoyancha.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
	public static final int DEFAULT_VALUE = 0 ;


	public View redDotView;
	public TextView feedbackTab;
	public TextView replyTab;
	public ViewPager viewPager;
	public List<Fragment> fragments;


	/**
	 * 隐藏键盘
	 */
	public void HideKeyboard(final View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
		.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}


	// 检查是否有未读通知
	public static void checkUnReadNum(final View v) {
		if(!AppUtils.isLoggedIn()){
			return;
		}

		UserApi request = new UserApi();

		int user_id = AppUtils.getCurrentUser().id;
		
		UserApi.Callback callback = new UserApi.Callback<Integer>() {

			@Override
			public void onSuccess(Integer data) {
				if (data>0) {
					v.setVisibility(View.VISIBLE);
				} else {
					v.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void onFail2(int errorcode, String msg) {
				ToastUtil.showToast(msg);
			}
		};

		ApiRequest reqA = ApiClient.createRequest("http://api.example/user", "/featchUserUnreadFeedback");

		reqA.addParam("user_id",String.valueOf(user_id));
		reqA.addParam("app_package", ToastUtil.formatPackage(AppConfig.packageName));
		reqA.build();
		request.request(reqA,
				new UnreadCountTypeRef(request),
				new UnreadCountForwarder(request,callback));

	};
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ToastUtil.setStatusBar(this);


        // 返回按钮
        View backView = findViewById(R.id.im_back);
        backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

        // 意见反馈 Tab
		feedbackTab = findViewById(R.id.tv_feedback);
		feedbackTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectTab(feedbackTab);
				// 设置当前显示的Fragment
				viewPager.setCurrentItem(0);
			}
		});
        // 问题回复 Tab
		replyTab = findViewById(R.id.tv_reply);
		replyTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectTab(replyTab);
				// 设置当前显示的Fragment
				viewPager.setCurrentItem(1);
			}
		});

		redDotView = findViewById(R.id.v_red_dot);

        //绑定ViewPager
		viewPager = findViewById(R.id.viewPager);
		fragments = new ArrayList<>();
		fragments.add(new FeedbackFragment());
		fragments.add(new FeedbackListFragment());

		TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(
				getSupportFragmentManager(), fragments, null);
		viewPager.setAdapter(tabFragmentAdapter);

		viewPager.addOnPageChangeListener(this);
		selectTab(feedbackTab);

		checkUnReadNum(redDotView);
    }

    /**
     * 滑动回调方法
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        if (i==0){
            selectTab(feedbackTab);
        }else{
            selectTab(replyTab);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 选择TAB
     */
    public final void selectTab(TextView textView){
        feedbackTab.setTextColor(ContextCompat.getColor(this,R.color.black));
        replyTab.setTextColor(ContextCompat.getColor(this,R.color.black));
		if(textView == replyTab) {
			HideKeyboard(replyTab);
			FeedbackListFragment fragment = (FeedbackListFragment) fragments.get(1);
			fragment.loadFeedbackList();


			UserApi request = new UserApi();

			int user_id = AppUtils.getCurrentUser().id;

			UserApi.Callback callback = new UserApi.Callback<Object>() {
				@Override
				public void onSuccess(Object data) {
					redDotView.setVisibility(View.INVISIBLE);
				}

				@Override
				public void onFail2(int errorcode, String msg) {
					ToastUtil.showToast(msg);
				}
			};

			ApiRequest reqA = ApiClient.createRequest("http://api.example/user", "/updateFeedbackStatus");

			reqA.addParam("user_id",String.valueOf(user_id));
			reqA.addParam("app_package", ToastUtil.formatPackage(AppConfig.packageName));
			reqA.build();
			request.request(reqA,
					new FeedbackStatusTypeRef(request),
					new FeedbackStatusForwarder(request,callback));
		}
        textView.setTextColor(Color.parseColor("#FF0B69FF"));
    }
}
