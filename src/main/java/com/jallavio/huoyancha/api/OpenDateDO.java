/*
 * Option entry with description, type and value strings and a selection flag; the id is a boxed
 * Integer, so it may be null.
 */
package com.jallavio.huoyancha.api;

public class OpenDateDO {

    public Integer id;
    public String desc;
    public String type;
    public String value;

    public boolean isSelect;
}
