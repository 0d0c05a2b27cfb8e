/*
 * Serializable price table with one PriceDO for each plan, each holding an original price and a
 * current price as doubles.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;

public class VipPriceDO implements Serializable {


    public PriceDO vip_1_year;
    public PriceDO vip_2_year;
    public PriceDO vip_3_year;
    public PriceDO vip_long_year;

    public static class PriceDO implements Serializable {

        public double originalPrice;
        public double nowPrice;
    }
}
