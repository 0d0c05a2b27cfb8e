package app.common.toast;

import android.widget.Toast;

import lib.base.kit.config.AppConfig;

/**
 * Shows one toast on the main thread; 1 = long, 0 = short. A new toast replaces the one shown.
 */
public class ToastTask implements Runnable {
    private final ToastManager manager;
    private final String content;
    private final int duration;

    public ToastTask(ToastManager manager, String content, int duration) {
        this.manager = manager;
        this.content = content;
        this.duration = duration;
    }

    @Override
    public void run() {
        if (manager.toast != null) {
            manager.toast.cancel();
        }
        manager.toast = Toast.makeText(AppConfig.context, content, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        manager.toast.show();
    }
}
