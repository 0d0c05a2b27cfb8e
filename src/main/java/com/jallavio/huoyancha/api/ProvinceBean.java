/*
 * Province code and name pair that the picker library can display. getPickerViewText returns the
 * name, so the picker lists names while each bean still carries its code. The code is kept as a
 * string here, unlike the int code in ProvinceDO.
 */
package com.jallavio.huoyancha.api;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class ProvinceBean implements IPickerViewData, Serializable {


    private String province_code;
    private String province;

    public ProvinceBean(String province_code, String province) {
        this.province_code = province_code;
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    @Override
    public String getPickerViewText() {
        return province;
    }
}
