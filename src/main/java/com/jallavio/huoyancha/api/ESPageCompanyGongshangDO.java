/*
 * One page of Company rows with int paging counters. Each row is a reduced company summary holding
 * status, address, money with units, contact fields and the legal person.
 */
package com.jallavio.huoyancha.api;

import java.util.List;

public class ESPageCompanyGongshangDO {



    public int totalpage;
    public int currentPageIndex;
    public int totalSize;
    public List<Company> list;

    /**
     * A smaller counterpart of CompanyDO with fewer fields.
     */
    public static class Company {

        public int id;
        public String company_name;
        public String update_time;
        public String open_status;
        public String reg_address;
        public String reg_money;
        public String reg_money_unit;
        public String real_money;
        public String real_money_unit;
        public String telephone;
        public String email;
        public String website;
        public String open_time;
        /**
         * A String here, while CompanyDO stores province_code as an int, so values moved between
         * the two classes need converting.
         */
        public String province_code;
        public String legal_person;


    }
}
