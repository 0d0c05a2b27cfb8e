package app.common.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Owns the main-thread handler that toasts are posted to, and the toast last shown.
 */
public class ToastManager {
    private static ToastManager instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Toast toast;

    public static synchronized ToastManager getInstance() {
        if (instance == null) {
            instance = new ToastManager();
        }
        return instance;
    }
}
