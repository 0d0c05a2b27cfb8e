package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.TaxIllegalListActivity;

/**
 * Back button on the tax-illegal list; it only closes this screen.
 */
public class TaxIllegalBackListener implements View.OnClickListener {
    public final TaxIllegalListActivity activity;
    public TaxIllegalBackListener(TaxIllegalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
