/*
 * Static wrappers over android.util.Log under the one TAG: log, debug and d write the same debug
 * line, info writes at info level, and format and traceCaller help build messages.
 */
package lib.common.base.util;

import android.util.Log;

/**
 * Debug log lines under one tag.
 */
public class Logger {
    public static final String TAG = "huoyancha";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Only builds the text, such as "[main] hello"; nothing is logged.
     */
    public static String format(String msg) {
        return "[" + Thread.currentThread().getName() + "] " + msg;
    }

    public static void traceCaller(StackTraceElement[] trace) {
        // Logs the second element of the given trace; traces with fewer than two elements are
        // skipped.
        if (trace.length > 1) {
            Log.d(TAG, "at " + trace[1]);
        }
    }
}
