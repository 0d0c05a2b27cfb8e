package app.common.toast;

/**
 * The long toast of AppUtils.showLongToast.
 */
public class LongToastTask extends ToastTask {

    public LongToastTask(ToastManager manager, String content, int duration) {
        super(manager, content, duration);
    }
}
