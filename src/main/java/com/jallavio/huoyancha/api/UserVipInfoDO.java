/*
 * Serializable membership record for one user. The long-term and delete markers are ints rather
 * than booleans, so readers compare them against numbers; start and end are plain strings.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;

/**
 * 会员信息表
 */
public class UserVipInfoDO implements Serializable {


    public int id;
    public String user_id;
    public String user_phone;
    public int vip_year;
    public int is_long_vip;
    public String vip_start;
    public String vip_end;
    public String create_time;
    public int delete;

}
