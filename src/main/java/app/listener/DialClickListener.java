/*
 * Opens the system dialer with the service phone number filled in. ACTION_DIAL shows the number
 * without placing the call.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jallavio.huoyancha.ui.ServiceDetailActivity;

import lib.core.base.util.ToastUtil;

public class DialClickListener implements View.OnClickListener{

    private final ServiceDetailActivity activity;

    public DialClickListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The number is looked up by the key company_service_phone through ToastUtil.getString
        // rather than stored on the activity.
        String phone= ToastUtil.getString("company_service_phone");
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

}
