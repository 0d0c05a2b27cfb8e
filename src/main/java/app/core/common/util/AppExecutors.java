/*
 * Shared static threading helpers: one cached thread pool for background work, with ioExecutor
 * naming the same pool, and a lazily created main-looper Handler that post and postDelayed send
 * tasks to.
 */
package app.core.common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background executor and main-thread handler shared by the app.
 */
public class AppExecutors {
    public static final Executor executor = Executors.newCachedThreadPool();
    public static final Executor ioExecutor = executor;
    private static Handler mainHandler;

    /**
     * synchronized so that two threads cannot each create a handler on first use.
     */
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static Handler mainThread() {
        return getMainHandler();
    }

    public static void post(Runnable task) {
        getMainHandler().post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        getMainHandler().postDelayed(task, delayMillis);
    }
}
