package app.common.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The app config fetched at start (SplashActivity): key/value strings for this package.
 */
public class ConfigManager {
    private static final Map<String, String> values = new HashMap<>();

    /** Stores the fetched config; called by the config request's response handler. */
    public static void setConfig(Map<String, ?> config) {
        values.clear();
        for (Map.Entry<String, ?> e : config.entrySet()) {
            values.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
    }

    public static String getConfig(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
