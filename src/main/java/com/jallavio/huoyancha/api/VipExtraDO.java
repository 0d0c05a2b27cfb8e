/*
 * Serializable trio of ints: user id, VIP years and the long-term flag; the user id is an int here
 * but a string in UserVipInfoDO.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;

public class VipExtraDO implements Serializable {

    public int user_id;
    public int vip_year;
    public int is_long_vip;
}
