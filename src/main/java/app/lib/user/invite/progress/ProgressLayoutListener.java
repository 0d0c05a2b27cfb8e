package app.lib.user.invite.progress;

import android.view.ViewTreeObserver;

import com.privevia.user.invite.view.CashProgressView;

/**
 * Redraws the award bar once its track has a width after layout.
 */
public class ProgressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CashProgressView view;

    public ProgressLayoutListener(CashProgressView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.updateLayout();
    }
}
