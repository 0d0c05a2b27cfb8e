/*
 * Serializable province with a name, an integer code, its CityDO list and a selection flag.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;
import java.util.List;

public class ProvinceDO implements Serializable {

    public String province;
    public int province_code;
    public List<CityDO> listCity;

    public boolean isSelect;

}
