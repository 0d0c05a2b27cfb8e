/*
 * Serializable coupon holding a code and a money amount stored as a double.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;

public class CouponDO implements Serializable {

    public double money;
    public String code;
}
