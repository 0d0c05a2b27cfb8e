/*
 * Click handler that closes the brand list screen by calling finish on the BrandListActivity it
 * was built with.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.BrandListActivity;

public class BrandListCloseListener implements View.OnClickListener {

    public final BrandListActivity activity;

    public BrandListCloseListener(BrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
