package com.jallavio.huoyancha.app;

import android.app.Application;
import android.content.Context;

import common.app.config.WxConfig;
import lib.base.account.prefs.PrefsManager;
import app.common.stats.Analytics;
import app.crash.CrashHandler;
import lib.base.kit.config.AppConfig;
import lib.core.base.util.ToastUtil;
import net.http.setup.HttpClientConfig;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * Application entry point. It sets the shared contexts before any other set-up step uses them.
 */
public class MyApp extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because the HTTP, Umeng and preference steps below read appContext or
        // AppConfig.context.
        appContext = this;
        AppConfig.context = getApplicationContext();
        AppConfig.packageName = getPackageName();

        // The third argument is 3 * 60 = 180. Its unit is defined by HttpClientConfig.
        HttpClientConfig.initHttp(MyApp.appContext, false, 3 * 60);

        // Uncaught exceptions are reported to the backend before the previous handler runs.
        CrashHandler.instance = new CrashHandler();
        CrashHandler.instance.context = this;
        CrashHandler.instance.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance);

        WxConfig.APP_ID = "YOUR_WECHAT_APP_ID";
        WxConfig.APP_SECRET = "YOUR_WECHAT_APP_SECRET";

        Context context = appContext;
        String channel = ToastUtil.getChannel(context);
        UMConfigure.setLogEnabled(false);
        // Only preInit runs here. Full init waits for the stored privacy consent checked below.
        UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//AUTO页面采集模式

        // Must run before PrefsManager.preferences is read on the next lines.
        PrefsManager.init();
        // full Umeng initialisation only once the privacy policy has been accepted
        if (PrefsManager.preferences.getBoolean("key_agree_privacy_policy", false)) {
            initUmeng();
        }
        Analytics.trackEvent("OPEN_APP");
    }

    /**
     * Static, so code outside this class can run the full init once consent is given. AMap's
     * location and search SDKs refuse to run until they are told of that consent here too.
     */
    public static void initUmeng() {
        Context context = appContext;
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        ServiceSettings.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyAgree(context, true);
        String channel = ToastUtil.getChannel(context);
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//AUTO页面采集模式
    }

}
