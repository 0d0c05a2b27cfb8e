/*
 * Serializable page of place results: the count, the page number and size, and a list of MapInfoDO
 * entries that carry name, phone, type, location, address, region names, urls and source as
 * strings.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;
import java.util.List;

public class MapInfoPageDO implements Serializable {

    public int count;
    public List<MapInfoDO> list;
    public int page;
    public int pageSize;


    /**
     * Static nested, so each entry serializes on its own without an outer page instance, as the
     * list elements must for the page to serialize.
     */
    public static class MapInfoDO implements Serializable {

        public String id;
        public String name;
        public String tel;
        public String type;
        public String location;
        public String address;
        public String adname;
        public String cityname;
        public String pname;
        public String urls;
        public String from;
        /**
         * The selection flag is left out of toString, so two entries that differ only in selection
         * print the same.
         */
        public boolean isSelect;

        @Override
        public String toString() {
            return "MapInfoDO{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", tel='" + tel + '\'' +
                    ", type='" + type + '\'' +
                    ", location='" + location + '\'' +
                    ", address='" + address + '\'' +
                    ", adname='" + adname + '\'' +
                    ", cityname='" + cityname + '\'' +
                    ", pname='" + pname + '\'' +
                    ", urls='" + urls + '\'' +
                    ", from='" + from + '\'' +
                    '}';
        }
    }

}
