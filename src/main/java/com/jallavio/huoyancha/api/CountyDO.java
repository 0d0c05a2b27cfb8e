/*
 * County entry holding a name, an int code and a selection flag.
 */
package com.jallavio.huoyancha.api;

public class CountyDO {



    public String county;
    public int county_code;
    public boolean isSelect;

}
