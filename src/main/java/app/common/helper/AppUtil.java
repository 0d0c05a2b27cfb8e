/*
 * Static helpers the screens use for contact details, the review flag, download paths and login.
 * The contact getters and isReviewMode read ConfigManager, which returns "" for a missing key, so
 * before the config arrives they give "" and false. Several methods only forward: getPhone to
 * getServicePhone, getWechatNo to getWechat, both download getters to AppUtils.getDownloadFile,
 * and all three login methods to LoginLauncher.launchLogin.
 */
package app.common.helper;

import android.content.Context;

import com.privevia.user.login.ui.LoginBaseActivity;

import app.common.AppUtils;
import app.excel.LoginLauncher;
import app.common.config.ConfigManager;

/**
 * Contact numbers, review flag and download paths the screens read; values come from the app config.
 */
public class AppUtil {

    public static String getServicePhone() {
        return ConfigManager.getConfig("service_phone");
    }

    public static String getPhone() {
        return getServicePhone();
    }

    public static String getSalesPhone() {
        return ConfigManager.getConfig("sales_phone");
    }

    public static String getSalesWechat() {
        return ConfigManager.getConfig("sales_wechat");
    }

    public static String getServiceContact() {
        return ConfigManager.getConfig("after_sales");
    }

    public static String getWechat() {
        return ConfigManager.getConfig("wechat");
    }

    public static String getWechatNo() {
        return getWechat();
    }

    public static boolean isReviewMode() {
        // Only the exact string "1" turns review mode on; "true", "0" or "" do not.
        return "1".equals(ConfigManager.getConfig("review_mode"));
    }

    public static String getDownloadPath(String fileName) {
        return AppUtils.getDownloadFile(fileName);
    }

    public static String getDownloadFilePath(String fileName) {
        return AppUtils.getDownloadFile(fileName);
    }

    public static void startLogin(Context context, LoginBaseActivity.LoginCallback callback) {
        LoginLauncher.launchLogin(context, callback);
    }

    public static void login(Context context, LoginBaseActivity.LoginCallback callback) {
        LoginLauncher.launchLogin(context, callback);
    }

    public static void requestAuthorization(Context context, LoginBaseActivity.LoginCallback callback) {
        LoginLauncher.launchLogin(context, callback);
    }
}
