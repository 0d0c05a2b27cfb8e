package com.jallavio.huoyancha.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.listener.SplashLoginCallback;
import app.excel.LoginLauncher;
import app.common.AppUtils;
import lib.base.kit.config.AppConfig;
import app.common.permission.PermissionCallback;
import lib.common.base.util.Logger;
import lib.core.base.util.ToastUtil;
import lib.core.config.loader.AppConfigErrorListener;
import app.config.AppConfigRequester;
import lib.core.config.loader.AppConfigResponseListener;
import network.http.ApiRequest;
import app.privacy.PrivacyPolicyDialog;
import app.common.stats.Analytics;
import lib.core.user.util.ContactsPermissionListener;
import lib.base.account.prefs.PrefsManager;

import com.privevia.user.util.TManager;
import com.jallavio.huoyancha.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Entry screen. It starts the config fetch, then routes to the privacy dialog, to login, or to the
 * main screen.
 */
public class SplashActivity extends AppCompatActivity {

    public PrivacyPolicyDialog privacyDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logEvent("进入到了开屏页面");
        setContentView(R.layout.activity_splash);
        ToastUtil.adjustStatusBar(this);
        MobclickAgent.onEvent(this, "app_splash");

        // 拉取应用配置
        AppConfigRequester configRequester = new AppConfigRequester();
        // Config is requested before routing. navigateToMain later reads "txl" through
        // ToastUtil.getConfigValue, so the outcome depends on what has been loaded by then.
        ApiRequest configRequest = new ApiRequest(ToastUtil.resolveUrl("http://cms.service-host.example/index.php/Admin/Config/api"), ApiRequest.GET);
        String packageName = ToastUtil.getPackageName(AppConfig.context);
        configRequest.addParam("package", packageName);
        configRequest.addParam("key", "appConfig");
        Logger.log("package: " + packageName);
        Logger.log("key: appConfig");
        Logger.log("loadAppConfig : " + configRequest.getParams().toString());
        configRequester.request(configRequest, new AppConfigResponseListener(configRequester), new AppConfigErrorListener(configRequester));

        // Must run before preferences is read on the next line.
        PrefsManager.init();
        // Consent defaults to false, so a fresh install always shows the privacy dialog.
        boolean isAgreePrivacy = PrefsManager.preferences.getBoolean("key_agree_privacy_policy", false);
        if (isAgreePrivacy) {
            continueLaunch();
        } else {
            String privacyUrl = "http://cms.service-host.example/index.php/Home/Index/page.html?id=181";
            String userAgreement = "http://cms.service-host.example/index.php/Home/Index/page.html?id=117";
            privacyDialog = new PrivacyPolicyDialog(this, "不同意"
                    , privacyUrl, userAgreement, new SplashActivityListener(this));
            // Not cancelable, so back or an outside touch cannot close the dialog without a
            // choice.
            privacyDialog.setCancelable(false);
            privacyDialog.show();
        }

    }

    /**
     * After consent: login when not logged in, else the main screen.
     */
    public void continueLaunch() {
        if (!AppUtils.isLoggedIn()) {
            LoginLauncher.launchLogin(this, new SplashLoginCallback(this));
        } else {
            navigateToMain();
        }
    }

    /**
     * 延迟跳转主页面，配置开启通讯录时先申请通讯录权限
     */
    public final void navigateToMain() {
        String contacts = ToastUtil.getConfigValue("txl");
        // Only the exact string "1" triggers the contacts request. Null or any other value goes to
        // the main screen after 1500 ms.
        if (!"1".equals(contacts)) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    MainActivity.start(SplashActivity.this);
                    // The splash is finished so that pressing back from the main screen does not
                    // return to it.
                    SplashActivity.this.finish();
                }
            }, 1500);
            return;
        }
        AppUtils.requestPermissions(SplashActivity.this, new PermissionCallback() {
            @Override
            public void onGranted() {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        MainActivity.start(SplashActivity.this);
                        SplashActivity.this.finish();
                    }
                }, 1500);
            }

            @Override
            public void onDenied() {
                // Double-checked lazy creation of the shared TManager instance, guarded by the
                // class lock.
                if (TManager.instance == null) {
                    synchronized (TManager.class) {
                        if (TManager.instance == null) {
                            TManager.instance = new TManager();
                        }
                    }
                }
                TManager manager = TManager.instance;
                // After a denial, a second request is made through ContactsPermissionListener.
                // Main is then scheduled whatever that result is, so a refusal never blocks
                // startup.
                AppUtils.requestPermissions(SplashActivity.this,
                        new ContactsPermissionListener(manager, SplashActivity.this),
                        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        MainActivity.start(SplashActivity.this);
                        SplashActivity.this.finish();
                    }
                }, 1500);
            }
        }, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS);
    }
}
