/*
 * Gives an activity's window a transparent status bar with dark icons. init runs
 * setTranslucentStatus and then setLightMode(true). setupStatusBar, setStatusBar, setup and apply
 * only call init.
 */
package app.base.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The app's status-bar style: transparent bar with dark icons, set right after setContentView.
 */
public class StatusBarUtil {

    public static void init(Activity activity) {
        setTranslucentStatus(activity);
        setLightMode(activity, true);
    }

    public static void setupStatusBar(Activity activity) {
        init(activity);
    }

    public static void setStatusBar(Activity activity) {
        init(activity);
    }

    public static void setup(Activity activity) {
        init(activity);
    }

    public static void apply(Activity activity) {
        init(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the draws-system-bar-backgrounds flag set for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes and other visibility flags keep their values; true
        // gives dark icons on a light bar.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
