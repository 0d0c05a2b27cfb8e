package common.app.config;

/**
 * WeChat Open SDK app id and secret, set in MyApp.onCreate.
 */
public class WxConfig {
    public static String APP_ID;
    public static String APP_SECRET;
}
