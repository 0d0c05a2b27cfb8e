/*
 * Same shape as RealMoneyDO: id, description, unit, value and a selection flag.
 */
package com.jallavio.huoyancha.api;

public class RegMoneyDO {

    public int id;
    public String desc;
    public String unit;
    public String value;
    public boolean isSelect;
}
