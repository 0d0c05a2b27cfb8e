/*
 * Static pass-throughs used by screens for toasts, the loading dialog, app and device info, dp
 * conversion, config values, stored preferences and status-bar setup, mostly delegating to
 * AppUtils, ConfigManager, SpManager or StatusBarUtil under several alias names. It also rewrites
 * request URLs: when baseUrl is set, resolveUrl swaps the scheme and host of known hosts for it.
 * The loading dialog is shared static state: showLoading closes any earlier one before opening a
 * new one, and hideLoading closes and forgets it.
 */
package lib.core.base.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import app.base.common.util.StatusBarUtil;
import app.common.AppUtils;
import app.common.config.ConfigManager;
import app.common.loading.LoadingDialog;
import app.utils.SpManager;

/**
 * The app's static helpers that the screens call under the ToastUtil name.
 */
public class ToastUtil {

    public static String getChannel(Context context) {
        return AppUtils.getChannelName(context);
    }

    /**
     * showToast, show, showMessage, showError, showWarning and showTip all make the same
     * AppUtils.showToast call; only showShort and showLong pick a duration.
     */
    public static void showToast(String content) {
        AppUtils.showToast(content);
    }

    public static void show(String content) {
        AppUtils.showToast(content);
    }

    public static void showMessage(String content) {
        AppUtils.showToast(content);
    }

    public static void showError(String content) {
        AppUtils.showToast(content);
    }

    public static void showWarning(String content) {
        AppUtils.showToast(content);
    }

    public static void showTip(String content) {
        AppUtils.showToast(content);
    }

    public static void showShort(String content) {
        AppUtils.showShortToast(content);
    }

    public static void showLong(String content) {
        AppUtils.showLongToast(content);
    }

    /**
     * Closing the previous dialog first keeps at most one dialog in loading; without it a second
     * call would leave the first dialog open with no reference to close it.
     */
    public static void showLoading(Activity activity) {
        hideLoading();
        loading = new LoadingDialog(activity);
        loading.show();
    }

    public static String getPackageName(Context context) {
        return AppUtils.getPackageName(context);
    }

    public static String getAppName(Context context) {
        return AppUtils.getAppName(context);
    }

    public static String formatPackage(String packageName) {
        return packageName;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int dpToPx(Context context, int dp) {
        return AppUtils.dpToPx(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return AppUtils.dpToPx(context, dp);
    }

    /** A value of the app config fetched at start. */
    public static String getConfigValue(String key) {
        return ConfigManager.getConfig(key);
    }

    /**
     * Same ConfigManager lookup as getConfigValue, getString and getConfigText.
     */
    public static String getConfig(String key) {
        return ConfigManager.getConfig(key);
    }

    public static String getString(String key) {
        return ConfigManager.getConfig(key);
    }

    public static String getConfigText(String key) {
        return ConfigManager.getConfig(key);
    }

    /** A string kept in the app's preferences. */
    public static String get(String key) {
        // An absent key returns the default "" rather than null.
        return SpManager.getSharedPrefs().prefs.getString(key, "");
    }

    /**
     * This and the other setup aliases make the same StatusBarUtil.init call.
     */
    public static void init(Activity activity) {
        StatusBarUtil.init(activity);
    }

    public static void initActivity(Activity activity) {
        StatusBarUtil.init(activity);
    }

    public static void initStatusBar(Activity activity) {
        StatusBarUtil.init(activity);
    }

    public static void setStatusBar(Activity activity) {
        StatusBarUtil.init(activity);
    }

    public static void fitStatusBar(Activity activity) {
        StatusBarUtil.init(activity);
    }

    public static void setupActivity(Activity activity) {
        StatusBarUtil.init(activity);
    }

    public static void setup(Activity activity) {
        StatusBarUtil.init(activity);
    }

    public static void setupWindow(Activity activity) {
        StatusBarUtil.init(activity);
    }

    public static void adjustStatusBar(Activity activity) {
        StatusBarUtil.init(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        StatusBarUtil.setTranslucentStatus(activity);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        StatusBarUtil.setLightMode(activity, light);
    }

    // ---- URL mapping (HTTP layer) ----

    /** Base URL ("http://127.0.0.1:8080") that replaces the host of the app's own URLs and WeChat's token service; null = unchanged. */
    public static String baseUrl = System.getProperty("app.base.url");

    /**
     * Matches http or https, one of the fixed host names and an optional port, only at the start
     * and only when followed by a path, query, fragment or the end, so a host that merely begins
     * with a listed name is left alone.
     */
    static final java.util.regex.Pattern APP_HOSTS = java.util.regex.Pattern.compile(
            "^https?://(api\\.example|api\\.app\\.example|cms\\.service-host\\.example|cms\\.example|rules\\.app\\.example|api\\.weixin\\.qq\\.com)(:\\d+)?(?=[/?#]|$)");

    public static String buildUrl(String url) {
        return resolveUrl(url);
    }

    /** The URL with the app's own host mapped to baseUrl, the path kept. */
    public static String resolveUrl(String url) {
        // With no mapping configured or a null URL, the input comes back as is.
        if (baseUrl == null || url == null) {
            return url;
        }
        // A trailing slash is dropped because the kept path starts with its own slash: base "B/"
        // and path "/user/login" give "B/user/login", not "B//user/login".
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        // quoteReplacement keeps any $ or backslash in the base literal; replaceFirst touches only
        // the leading host, so other URLs pass through unchanged.
        return APP_HOSTS.matcher(url).replaceFirst(java.util.regex.Matcher.quoteReplacement(base));
    }

    /** Platform name sent with exports. */
    public static String getPlatform(Context context) {
        return "android";
    }

    /** The dialog of the last showLoading; hideLoading closes it. */
    public static LoadingDialog loading;

    /**
     * Nulling the field after dismiss makes a second call a no-op.
     */
    public static void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
