package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listener.LogoutClickListener;
import app.listener.OpenCmsPage117Listener;
import app.listener.OpenCmsPage181Listener;
import app.listener.SettingCloseListener;
import app.listener.SettingProfileClickListener;
import lib.core.base.util.ToastUtil;
import app.common.AppUtils;

import com.jallavio.huoyancha.R;

/**
 * Settings screen with profile, privacy and agreement pages, the version label and logout.
 */
public class SettingActivity extends AppCompatActivity {

    public TextView versionText;
    public SettingActivity activity;
    public View personInfoView;
    public View agreementView;
    public View privacyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ToastUtil.adjustStatusBar(this);
        activity = this;

        //初始化组件
        View v = findViewById(R.id.iv_back);
        v.setOnClickListener(new SettingCloseListener(this));

        personInfoView = findViewById(R.id.rl_person_info);
        personInfoView.setOnClickListener(new SettingProfileClickListener(this));
        privacyView = findViewById(R.id.rl_privacy);
        privacyView.setOnClickListener(new OpenCmsPage117Listener(this));
        agreementView = findViewById(R.id.rl_agreement);
        agreementView.setOnClickListener(new OpenCmsPage181Listener(this));

        versionText = findViewById(R.id.tv_version);
        // 读取应用版本名，失败时显示为空
        Context context = activity;
        String versionName;
        // The lookup holds the ToastUtil class lock, so it runs one at a time with any other code
        // synchronized on that class.
        synchronized (ToastUtil.class) {
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                // Any failure, including the package not being found, leaves versionName null, and
                // setText(null) shows an empty label.
                e.printStackTrace();
                versionName = null;
            }
        }
        versionText.setText(versionName);
        findViewById(R.id.tv_logout).setOnClickListener(new LogoutClickListener(this));
        // Logout visibility is decided once, at creation. It is not updated if login state changes
        // while this screen stays open.
        findViewById(R.id.tv_logout).setVisibility(AppUtils.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

}
