/*
 * Three-level region tree: a province-level entry holds City entries, and each City holds County
 * entries. Every level has its own adcode, name and selection flag, so selection state is kept
 * separately on each node.
 */
package com.jallavio.huoyancha.api;

import java.util.List;

public class ProvinceGaodeDO {

    public String adcode;
    public String name;
    public List<City> list;
    public boolean isSelect;

    public static class City {

        public String adcode;
        public String name;
        public String cityCode;
        public boolean isSelect;
        public List<County> list;
    }

    public static class County {

        public String adcode;
        public String name;
        public String cityName;
        public String cityCode;
        public boolean isSelect;
    }
}
