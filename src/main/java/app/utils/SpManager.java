/*
 * Returns a lazily created, cached PrefsCache for a fixed preferences name.
 */
package app.utils;

import android.content.Context;

import java.util.Map;

public class SpManager {
	public static PrefsCache getSharedPrefs() {
		final String name;
		boolean isBlank;
		int p = 0;
		// 名称全为空白时使用默认名
		for (; ; ) {
			if (p < 5) {
				if (!Character.isWhitespace("Utils".charAt(p++))) {
					isBlank = false;
					break;
				}
			} else {
				isBlank = true;
				break;
			}
		}
		if (isBlank) {
			name = "spUtils";
		} else {
			name = "Utils";
		}
		final Map<String, PrefsCache> CACHES = PrefsCache.CACHES;
		PrefsCache cache;
		// One lock covers the lookup and the insert, so two first callers create only one instance.
		synchronized (PrefsCache.class) {
			cache = CACHES.get(name);
			if (cache == null) {
				cache = new PrefsCache(name, Context.MODE_PRIVATE);
				CACHES.put(name, cache);
			}
		}
		return cache;
	}
}
