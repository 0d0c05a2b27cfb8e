/*
 * One page of DistrustPerson rows, each holding a company name and a verdict case number, plus int
 * paging counters.
 */
package com.jallavio.huoyancha.api;

import java.util.List;

public class ESPageCompanyDistrustPersonDO {



    public int totalpage;
    public int currentPageIndex;
    public int totalSize;
    public List<DistrustPerson> list;

    /**
     * Static nested, so rows need no outer page instance.
     */
    public static class DistrustPerson {

        public int id;
        public String company_name;
        public String update_time;
        public String verdict_case_number;

    }
}
