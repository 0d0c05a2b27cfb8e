/*
 * Serializable city entry with its code, a selection flag and its counties.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;
import java.util.List;

public class CityDO implements Serializable {



    public String city;
    public int city_code;

    public boolean isSelect;
    public List<CountyDO> listCounty;

}
