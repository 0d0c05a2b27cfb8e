/*
 * Maps a type code string to a drawable resource for its icon. getIcon compares typeCode against a
 * fixed list of codes in order and returns the drawable of the first exact match.
 */
package com.jallavio.huoyancha.api;

import com.jallavio.huoyancha.R;

public class GaodeTypeDO {

    private int icon;
    public String typeCode;
    public String name;

    /**
     * Works out the icon from typeCode on every call. Each test calls equals on the literal, so a
     * null typeCode matches nothing and falls through to the fallback instead of throwing. For
     * example, "150000" returns city_icon_jtss.
     */
    public int getIcon() {
        if ("010000".equals(typeCode)) {
            return R.drawable.city_icon_qcfw;
        } else if ("020000".equals(typeCode)) {
            return R.drawable.city_icon_qcxs;
        } else if ("030000".equals(typeCode)) {
            return R.drawable.city_icon_qcfw;
        } else if ("040000".equals(typeCode)) {
            return R.drawable.city_icon_mtcfw;
        } else if ("050000".equals(typeCode)) {
            return R.drawable.city_icon_cyfw;
        } else if ("060000".equals(typeCode)) {
            return R.drawable.city_icon_gwfw;
        } else if ("070000".equals(typeCode)) {
            return R.drawable.city_icon_shfw;
        } else if ("080000".equals(typeCode)) {
            return R.drawable.city_icon_tyxx;
        } else if ("090000".equals(typeCode)) {
            return R.drawable.city_icon_ylbj;
        } else if ("100000".equals(typeCode)) {
            return R.drawable.city_icon_zs;
        } else if ("110000".equals(typeCode)) {
            return R.drawable.city_icon_fjms;
        } else if ("120000".equals(typeCode)) {
            return R.drawable.city_icon_swzz;
        } else if ("130000".equals(typeCode)) {
            return R.drawable.city_icon_zfjg;
        } else if ("140000".equals(typeCode)) {
            return R.drawable.city_icon_kjwh;
        } else if ("150000".equals(typeCode)) {
            return R.drawable.city_icon_jtss;
        } else if ("160000".equals(typeCode)) {
            return R.drawable.city_icon_jrbx;
        } else if ("170000".equals(typeCode)) {
            return R.drawable.city_icon_gsqy;
        } else if ("180000".equals(typeCode)) {
            return R.drawable.city_icon_dlfsus;
        } else if ("190000".equals(typeCode)) {
            return R.drawable.city_icon_dmdxx;
        } else if ("200000".equals(typeCode)) {
            return R.drawable.city_icon_ggss;
        } else if ("220000".equals(typeCode)) {
            return R.drawable.city_icon_sjhd;
        } else if ("970000".equals(typeCode)) {
            return R.drawable.city_icon_snhd;
        } else if ("990000".equals(typeCode)) {
            return R.drawable.city_icon_tyss;
        }
        // Fallback for every code not in the list, such as "210000". Matching is exact, so "15000"
        // or " 150000" also land here.
        return R.drawable.ic_launcher_background;
    }
}
