/*
 * Callback contract with one hook for an activity resuming and one for it pausing.
 */
package app.utils;

import android.app.Activity;

public interface ActivityCallback {

	void onActivityResumed(Activity act);
	void onActivityPaused(Activity act);
}
