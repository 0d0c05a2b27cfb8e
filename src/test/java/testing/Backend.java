package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import backend.BackendServer;

import java.lang.reflect.Field;
import java.util.Map;

import java.util.function.BooleanSupplier;

import lib.core.base.util.ToastUtil;

/** Starts the backend stand-in once, points the app's URL setting at it, and waits on the main looper. */
public final class Backend {
    static BackendServer server;

    public static BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        ToastUtil.baseUrl = server.baseUrl();
        // FileProvider keeps the file roots of the first test's data directory in a static cache.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Runs the main looper until done is true, for at most 10 s. */
    public static boolean idleUntil(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
