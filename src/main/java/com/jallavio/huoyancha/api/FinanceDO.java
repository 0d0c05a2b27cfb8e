/*
 * Finance option with id, name, creation time and a selection flag.
 */
package com.jallavio.huoyancha.api;

public class FinanceDO {



    public int id;
    public String name;
    public String create_time;
    public boolean isSelect;

}
