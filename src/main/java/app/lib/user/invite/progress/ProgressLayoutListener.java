package app.lib.user.invite.progress;

import android.view.ViewTreeObserver;

import com.privevia.user.invite.view.CashProgressView;

/**
 * Draws the award bar once its track has a width after the first layout.
 */
public class ProgressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CashProgressView view;

    public ProgressLayoutListener(CashProgressView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Widths are known after the first layout; staying registered, each bar update would lay out again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        view.updateLayout();
    }
}
