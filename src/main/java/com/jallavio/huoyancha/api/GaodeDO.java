/*
 * Serializable place record made of flat String fields. hasPhone reports whether tel holds at
 * least one 11-character entry that starts with 1.
 */
package com.jallavio.huoyancha.api;

import android.text.TextUtils;

import java.io.Serializable;

public class GaodeDO implements Serializable {



    public String id;
    public String name;
    public String type;
    public String address;
    public String location;
    public String tel;
    public String pname;
    public String cityname;
    public String adname;
    public String urls;
    public String status;

    /**
     * Splits tel on ';' and tests every segment. For example, "010-1234567;12345678901" gives true
     * from the second segment. Segments are not trimmed, and a null or empty tel returns false.
     */
    public boolean hasPhone() {
        boolean has = false;
        if (!TextUtils.isEmpty(tel)) {
            String[] split = tel.split(";");
            for (String s : split) {
                if (!TextUtils.isEmpty(s) && s.startsWith("1") && s.length() == 11) {
                    has = true;
                }
            }
        }
        return has;
    }

}
