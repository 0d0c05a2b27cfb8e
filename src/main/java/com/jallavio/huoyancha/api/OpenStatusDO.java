/*
 * Open-status option with an id, its status text, creation time and a selection flag.
 */
package com.jallavio.huoyancha.api;

public class OpenStatusDO {


    public int id;
    public String open_status;
    public String create_time;

    public boolean isSelect;
}
