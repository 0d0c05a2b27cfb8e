package app.lib.base.util;

/**
 * Double-click guard: a second click within 800 ms counts as fast.
 */
public class ClickUtil {
    static long lastClick;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < 800;
        lastClick = now;
        return fast;
    }
}
