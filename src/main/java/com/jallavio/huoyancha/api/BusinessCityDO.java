package com.jallavio.huoyancha.api;

/**
 * A province, city or county that has business leads; isSelect is the list's own tick.
 */
public class BusinessCityDO {
    public String province;
    public String city;
    public String county;
    public boolean isSelect;
}
