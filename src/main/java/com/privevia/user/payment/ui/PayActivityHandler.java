package com.privevia.user.payment.ui;

/**
 * Holder of the payment screen, handed to the Alipay task (PayRunnable reads outer).
 */
public class PayActivityHandler {
    public final PayActivity outer;

    public PayActivityHandler(PayActivity outer) {
        this.outer = outer;
    }
}
