package app.picker.core;

/**
 * String checks used by the picker screens.
 */
public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
