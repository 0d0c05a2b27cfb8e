/*
 * Finishes the auction list activity when its back view is clicked; the activity is fixed at
 * construction and never replaced afterwards.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.AuctionListActivity;

public class AuctionBackClickListener implements View.OnClickListener {
    public final AuctionListActivity activity;

    public AuctionBackClickListener(AuctionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
