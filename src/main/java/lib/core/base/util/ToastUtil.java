package lib.core.base.util;

import android.content.Context;

import app.common.AppUtils;

/**
 * The app's static helpers that the screens call under the ToastUtil name.
 */
public class ToastUtil {

    public static String getChannel(Context context) {
        return AppUtils.getChannelName(context);
    }

    // ---- URL mapping (HTTP layer) ----

    /** Base URL ("http://127.0.0.1:8080") that replaces the host of the app's own URLs and WeChat's token service; null = unchanged. */
    public static String baseUrl = System.getProperty("app.base.url");

    static final java.util.regex.Pattern APP_HOSTS = java.util.regex.Pattern.compile(
            "^https?://(api\\.example|api\\.app\\.example|cms\\.service-host\\.example|cms\\.example|rules\\.app\\.example|api\\.weixin\\.qq\\.com)(:\\d+)?(?=[/?#]|$)");

    public static String buildUrl(String url) {
        return resolveUrl(url);
    }

    /** The URL with the app's own host mapped to baseUrl, the path kept. */
    public static String resolveUrl(String url) {
        if (baseUrl == null || url == null) {
            return url;
        }
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        return APP_HOSTS.matcher(url).replaceFirst(java.util.regex.Matcher.quoteReplacement(base));
    }

    /** Platform name sent with exports. */
    public static String getPlatform(Context context) {
        return "android";
    }
}
