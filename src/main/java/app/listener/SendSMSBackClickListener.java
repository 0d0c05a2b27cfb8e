/*
 * Closes the SMS sending screen when its back view is clicked, by calling finish on the captured
 * activity.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.SendSMSActivity;

public class SendSMSBackClickListener implements View.OnClickListener {
    public final SendSMSActivity activity;

    public SendSMSBackClickListener(SendSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
