package com.jallavio.huoyancha.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FilterParamJsonDO {



    public City city;
    public CompanyKeyword company_keyword;
    public CompanyName company_name;
    public CompanyScope company_scope;
    public CompanyType company_type;
    public RegMoney reg_money;
    public RealMoney real_money;
    public OpenDateParent open_date;
    public OpenStatus open_status;
    public Contact contact;
    public CopyRight brand;
    public CopyRight patent;
    public CopyRight icp;
    public CopyRight software_copyright;
    public CopyRight product_copyright;
    public Social app;
    public Social weibo;
    public Social wechat;
    public Social web;
    public License license;
    public Finance finance;
    public CopyRight insured;

    /**
     * Nulls each of the 22 fields declared above. A field added to the class must also be cleared
     * here, or it keeps its value across a reset.
     */
    public void reset() {
        city = null;
        company_keyword = null;
        company_name = null;
        company_scope = null;
        company_type = null;
        reg_money = null;
        real_money = null;
        open_date = null;
        open_status = null;
        contact = null;
        brand = null;
        patent = null;
        icp = null;
        software_copyright = null;
        product_copyright = null;
        app = null;
        weibo = null;
        wechat = null;
        web = null;
        license = null;
        finance = null;
        insured = null;
    }

    /**
     * Same shape as RegMoney. toString nests the RMB and Dollor strings and prints null for a side
     * that is unset.
     */
    public static class RealMoney {

        public RMB rmb;
        public Dollor dollor;

        @Override
        public String toString() {
            return "RealMoney{" +
                    "rmb=" + rmb +
                    ", dollor=" + dollor +
                    '}';
        }
    }

    public static class RegMoney {

        public RMB rmb;
        public Dollor dollor;

        @Override
        public String toString() {
            return "RegMoney{" +
                    "rmb=" + rmb +
                    ", dollor=" + dollor +
                    '}';
        }
    }

    public static class RMB {

        @JSONField
        public String value;

        @JSONField
        public Integer start;
        @JSONField

        public Integer end;

        public String desc;

        @Override
        public String toString() {
            return "RMB{" +
                    "value='" + value + '\'' +
                    ", start=" + start +
                    ", end=" + end +
                    '}';
        }
    }

    /**
     * Mirrors RMB field for field, including the toString that leaves out desc.
     */
    public static class Dollor {
        @JSONField
        public String value;

        @JSONField
        public Integer start;
        @JSONField

        public Integer end;

        public String desc;

        @Override
        public String toString() {
            return "Dollor{" +
                    "value='" + value + '\'' +
                    ", start=" + start +
                    ", end=" + end +
                    '}';
        }
    }

    /**
     * Two independent OpenDate ranges, and either one may be null.
     */
    public static class OpenDateParent {

        public OpenDate start_date;
        public OpenDate end_date;

    }

    public static class City {

        public String province;
        public String city;
        public String county;

        /**
         * An int, so an unset province reads 0, while city_code and county_code are Strings that
         * stay null.
         */
        public int province_code;
        public String city_code;
        public String county_code;

    }

    public static class CompanyName {
        public List<String> list;

    }

    public static class CompanyKeyword {
        public List<String> list;

    }

    public static class CompanyScope {
        public List<String> list;

    }

    public static class CompanyType {
        public List<String> list;

    }

    public static class OpenDate {

        public String start;
        public String end;
        public String value;

    }

    public static class OpenStatus {
        public List<String> list;

    }

    public static class Contact {
        public List<String> list;

    }

    /**
     * Shared shape for brand, patent, icp, software_copyright, product_copyright and insured. num
     * is an Integer, so it may be left null.
     */
    public static class CopyRight {
        public String name;
        public String value;
        public Integer num;
        public String condition;
        public String desc;

    }

    public static class Social {
        public String name;
        public String value;
        public Integer num;
        public String condition;
        public String desc;

    }

    public static class License {
        public List<String> list;

    }

    public static class Finance {
        public List<String> list;

    }

}
