/*
 * Runs a payment without content of its own. start stores the caller's PayCallback statically and
 * passes the amount, product, extra and pay type as extras. onCreate sends these with the current
 * user's id and token to create an order, then hands the returned orderInfo to a PayRunnable on a
 * new thread. onPayResult brings the outcome back to the UI thread, and each outcome calls the
 * stored callback, clears it and finishes.
 */
package com.privevia.user.payment.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.privevia.assemble.base.BaseActivity;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;

import app.common.AppUtils;
import app.pay.task.PayRunnable;
import net.http.request.ApiCallback;
import net.http.request.HttpRequester;
import network.http.ApiRequest;

/**
 * Payment screen without a view of its own: creates the order on the server, pays it with Alipay
 * (payType 2) and reports the outcome to the caller's PayCallback.
 */
public class PayActivity extends BaseActivity {
    /** Outcome of a payment. */
    public interface PayCallback {
        void onPaySuccess();

        void onPayFailed(String errorMsg);

        void onPayCancel();
    }

    /**
     * Static because the callback cannot travel in the Intent; a second start replaces a pending
     * one.
     */
    static PayCallback payCallback;

    public static void start(Activity activity, double amount, String productText, String extraContent, int payType, PayCallback callback) {
        payCallback = callback;
        activity.startActivity(new Intent(activity, PayActivity.class).putExtra("amount", amount)
                .putExtra("product", productText).putExtra("extra", extraContent).putExtra("pay_type", payType));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity, for example after a configuration change, finishes instead of
        // creating a second order.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        UserDO user = AppUtils.getCurrentUser();
        ApiRequest request = ApiRequest.create("http://api.example/user/createPayOrder");
        request.addParam("user_id", String.valueOf(user.id));
        request.addParam("token", user.token);
        request.addParam("amount", String.valueOf(getIntent().getDoubleExtra("amount", 0)));
        request.addParam("product", getIntent().getStringExtra("product"));
        request.addParam("extra", getIntent().getStringExtra("extra"));
        // An Intent without pay_type falls back to 2.
        request.addParam("pay_type", String.valueOf(getIntent().getIntExtra("pay_type", 2)));
        request.build();
        new HttpRequester().request(request, new TypeReference<ApiResult<JSONObject>>() {
        }, new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject order) {
                // Payment runs off the main thread; PayRunnable reaches back through
                // PayActivityHandler.outer to call onPayResult.
                new Thread(new PayRunnable(new PayActivityHandler(PayActivity.this), order.getString("orderInfo"))).start();
            }

            @Override
            public void onFail(int code, String msg) {
                payCallback.onPayFailed(msg);
                payCallback = null;
                finish();
            }

            @Override
            public void onResult(ApiResult<JSONObject> result) {
            }
        });
    }

    /** Called by PayRunnable from its thread. */
    public void onPayResult(boolean paid) {
        // The result comes from the payment thread, so callback and finish are posted to the UI
        // thread.
        runOnUiThread(() -> {
            if (paid) {
                payCallback.onPaySuccess();
            } else {
                payCallback.onPayFailed("支付未完成");
            }
            payCallback = null;
            finish();
        });
    }
}
