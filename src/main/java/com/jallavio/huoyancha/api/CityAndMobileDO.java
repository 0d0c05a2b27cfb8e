/*
 * Serializable holder for one province: its name, its int code, and a list of ListCityDTO entries
 * that each pair a city name with a code. Access goes only through getters and setters, and
 * listCity stays null until setListCity is called.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;
import java.util.List;

public class CityAndMobileDO implements Serializable {


    private String province;
    private int province_code;
    private List<ListCityDTO> listCity;

    public List<ListCityDTO> getListCity() {
        return listCity;
    }

    public String getProvince() {
        return province;
    }

    public int getProvince_code() {
        return province_code;
    }

    public void setListCity(List<ListCityDTO> listCity) {
        this.listCity = listCity;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(int province_code) {
        this.province_code = province_code;
    }

    /**
     * Static nested, so it needs no outer instance. It must stay Serializable because the outer
     * object holds a list of it, and serializing that list serializes each element.
     */
    public static class ListCityDTO implements Serializable {

        private String city;
        private int city_code;

        public String getCity() {
            return city;
        }

        public int getCity_code() {
            return city_code;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCity_code(int city_code) {
            this.city_code = city_code;
        }
    }
}
