/*
 * Runs one blocking payment through the Alipay SDK for a prepared order string and reports the
 * outcome to the paying screen through activity.outer.
 */
package app.pay.task;

import android.text.TextUtils;

import app.common.AppUtils;

import com.alipay.sdk.app.PayTask;
import com.privevia.user.payment.ui.PayActivityHandler;

import java.util.Map;

public class PayRunnable implements Runnable {
    public final String orderInfo;
    public final PayActivityHandler activity;

    public PayRunnable(PayActivityHandler activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity.outer.activity);
        // payV2 blocks until the payment flow ends, so run() belongs on a background thread.
        Map<String, String> result = alipay.payV2(orderInfo, true);
        String resultStatus = result.get("resultStatus");
        // Only 9000 counts as success; 8000 shows a toast and reports nothing, and any other or
        // missing status reports failure.
        if (TextUtils.equals(resultStatus, "9000")) {
            activity.outer.onPayResult(true);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            AppUtils.showLongToast("正在支付请稍后!");
        } else {
            activity.outer.onPayResult(false);
        }
    }
}
