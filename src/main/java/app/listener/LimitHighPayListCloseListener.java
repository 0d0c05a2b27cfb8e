/*
 * Click handler that closes the limit-high-pay list screen by calling finish on the
 * LimitHighPayListActivity it holds.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.LimitHighPayListActivity;

public class LimitHighPayListCloseListener implements View.OnClickListener {

    public final LimitHighPayListActivity activity;

    public LimitHighPayListCloseListener(LimitHighPayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
