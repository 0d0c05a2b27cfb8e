package lib.base.account.prefs;

import android.content.SharedPreferences;

import app.utils.SpManager;

/**
 * The app's SharedPreferences, opened once through SpManager.
 */
public class PrefsManager {
    public static SharedPreferences preferences;

    public static void init() {
        preferences = SpManager.getSharedPrefs().prefs;
    }
}
