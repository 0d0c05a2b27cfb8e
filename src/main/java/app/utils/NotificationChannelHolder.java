/*
 * Wraps an optional NotificationChannel: the constructor creates one only on API 26 and later, so
 * channel stays null on older devices, and DEFAULT uses the package name as both id and name with
 * default importance.
 */
package app.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import lib.base.kit.config.AppConfig;

public class NotificationChannelHolder {
	public static final NotificationChannelHolder DEFAULT = new NotificationChannelHolder(AppConfig.get().getPackageName(), AppConfig.get().getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
	public NotificationChannel channel;

	public NotificationChannelHolder(String id, CharSequence name, int importance) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			channel = new NotificationChannel(id, name, importance);
		}
	}
}
