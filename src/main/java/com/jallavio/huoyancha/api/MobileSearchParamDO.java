/*
 * Serializable set of search parameters, all held as strings, including the codes and num. Every
 * field is public and also has a bean getter and setter, so code can use direct access or
 * property-style access interchangeably. The accessors add no checks or conversion, so null and
 * empty values pass through unchanged.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;

public class MobileSearchParamDO implements Serializable {

    public String province_code;
    public String city_code;
    public String city;
    public String mobileContains;
    public String crop;
    public String startCode;
    public String midCode;
    public String endCode;
    /**
     * Held as a string, so any count it carries has to be parsed by whoever reads it.
     */
    public String num;


    /**
     * Each accessor below is a plain pass-through of its public field, so writing a field directly
     * and writing it through its setter have the same effect.
     */
    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCrop() {
        return crop;
    }

    public String getEndCode() {
        return endCode;
    }

    public String getMidCode() {
        return midCode;
    }

    public String getMobileContains() {
        return mobileContains;
    }

    public String getNum() {
        return num;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getStartCode() {
        return startCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }

    public void setMidCode(String midCode) {
        this.midCode = midCode;
    }

    public void setMobileContains(String mobileContains) {
        this.mobileContains = mobileContains;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }
}
