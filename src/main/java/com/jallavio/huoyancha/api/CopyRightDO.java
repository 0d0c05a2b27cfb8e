/*
 * One selectable entry with name, value, description, condition and creation time.
 */
package com.jallavio.huoyancha.api;

public class CopyRightDO {



    public int id;
    public String name;
    public String value;
    public String desc;
    public String condition;
    public String create_time;

}
