package com.jallavio.huoyancha.api;

/**
 * A trade label of the business leads; isSelect is the list's own tick.
 */
public class BusinessTradeDO {
    public String trade;
    public boolean isSelect;
}
