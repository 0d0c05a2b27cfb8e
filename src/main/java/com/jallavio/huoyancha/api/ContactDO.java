/*
 * Contact option whose Integer id may be null, with a value and a description.
 */
package com.jallavio.huoyancha.api;

public class ContactDO {



    public Integer id;
    public String value;
    public String desc;
}
