/*
 * Finishes the VIP center activity when its back view is clicked, using the activity captured when
 * the listener was built.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.VipCenterActivity;

public class VipCenterBackClickListener implements View.OnClickListener {
    public final VipCenterActivity activity;

    public VipCenterBackClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
