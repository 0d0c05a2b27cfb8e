/*
 * One page of LimitHighPay rows with int paging counters.
 */
package com.jallavio.huoyancha.api;

import java.util.List;

public class ESPageCompanyLimitHighPayDO {



    public int totalpage;
    public int currentPageIndex;
    public int totalSize;
    public List<LimitHighPay> list;

    /**
     * Each row names the limited party, the related company, the applicant, the case number and
     * the set date.
     */
    public static class LimitHighPay {

        public int id;
        public String limit_name;
        public String about_company;
        public String apply_exe;
        public String case_no;
        public String set_date;
        public String update_time;
        public String company_name;

    }
}
