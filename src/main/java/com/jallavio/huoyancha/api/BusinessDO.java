package com.jallavio.huoyancha.api;

import java.io.Serializable;

/**
 * A business lead; also the chosen label (trade, province, city, county) of the lead search.
 */
public class BusinessDO implements Serializable {
    public String name;
    public String phone;
    public String adress;
    public String trade;
    public String province;
    public String city;
    public String county;
}
