/*
 * One record with an id and name, description, condition, value and creation-time strings.
 */
package com.jallavio.huoyancha.api;

public class SocialDO {
    public int id;
    public String name;
    public String desc;
    public String condition;
    public String value;
    public String create_time;
}
