/*
 * Holds one SharedPreferences opened from the app context under a given name and mode, with CACHES
 * as a shared name-to-instance map that SpManager fills.
 */
package app.utils;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import lib.base.kit.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ApplySharedPref")
public final class PrefsCache {
	public static final Map<String, PrefsCache> CACHES = new HashMap<>();

	public SharedPreferences prefs;

	public PrefsCache(String name, int mode) {
		prefs = AppConfig.get().getSharedPreferences(name, mode);
	}
}
