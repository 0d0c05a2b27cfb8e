package com.jallavio.huoyancha.api;

import java.io.Serializable;

/**
 * A supply/demand post on the home page.
 */
public class GongxuDO implements Serializable {
    public String image;
    public String title;
    public String desc;
    public String phone;
    public String create_time;
}
