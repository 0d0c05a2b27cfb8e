/*
 * One page of Patent rows with int paging counters.
 */
package com.jallavio.huoyancha.api;

import java.util.List;

public class ESPageCompanyPatentDO {



    public int totalpage;
    public int currentPageIndex;
    public int totalSize;
    public List<Patent> list;

    /**
     * Each row keeps the patent name and number, the apply and main numbers, the creator, the
     * applicant and the proxy details. Every field except id is a String.
     */
    public static class Patent {

        public int id;
        public String company_name;
        public String patent_name;
        public String patent_no;
        public String update_time;
        public String creater;
        public String apply_person;
        public String proxy_person;
        public String apply_no;
        public String main_no;
        public String proxy_reg;

    }
}
