package lib.base.kit.config;

import android.content.Context;

import app.common.config.ConfigManager;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holder of the application context, assigned once in MyApp.onCreate.
 */
public class AppConfig {
    public static Context context;

    /** Display-metrics fields found once by app.utils.DensityFixer. */
    public static List<Field> cachedFields;

    public static Context get() {
        return context;
    }

    public static String getServicePhone() {
        return ConfigManager.getConfig("service_phone");
    }

    /** The app's package name, assigned with context in MyApp.onCreate. */
    public static String packageName;
}
