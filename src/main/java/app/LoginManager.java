/*
 * Caches the signed-in user in a static field backed by its JSON in shared preferences under
 * KEY_USER. getUser parses the stored JSON only while the cache is null, so the first check after
 * a restart reloads the user; saveUser and logout change the cache and the stored entry together.
 */
package app;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.privevia.user.api.domain.UserDO;

import app.common.AppUtils;
import app.utils.SpManager;

/**
 * The login state: the signed-in user, kept in preferences as JSON.
 */
public class LoginManager {
    static final String KEY_USER = "login_user";
    private static UserDO user;

    public static UserDO getUser() {
        if (user == null) {
            String json = prefs().getString(KEY_USER, null);
            if (json != null) {
                user = JSON.parseObject(json, UserDO.class);
            }
        }
        return user;
    }

    public static void saveUser(UserDO u) {
        user = u;
        // apply writes in the background, but the cache is already set, so reads in this process
        // see the new user at once.
        prefs().edit().putString(KEY_USER, JSON.toJSONString(u)).apply();
    }

    public static void logout() {
        user = null;
        prefs().edit().remove(KEY_USER).apply();
    }

    public static boolean isLoggedIn() {
        return getUser() != null;
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isAuthorized() {
        return isLoggedIn();
    }

    public static boolean isVip() {
        return isLoggedIn() && getUser().vip == 1;
    }

    public static boolean isMember() {
        return isVip();
    }

    public static int dpToPx(int dp) {
        return AppUtils.dpToPxGlobal(dp);
    }

    private static SharedPreferences prefs() {
        return SpManager.getSharedPrefs().prefs;
    }
}
