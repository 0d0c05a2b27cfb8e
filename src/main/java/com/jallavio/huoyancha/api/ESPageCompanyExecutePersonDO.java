/*
 * One page of ExecutePerson rows, each holding company name, exed_name and case number, plus int
 * paging counters.
 */
package com.jallavio.huoyancha.api;

import java.util.List;

public class ESPageCompanyExecutePersonDO {



    public int totalpage;
    public int currentPageIndex;
    public int totalSize;
    public List<ExecutePerson> list;

    /**
     * Static nested, so rows need no outer page instance.
     */
    public static class ExecutePerson {
        public int id;
        public String company_name;
        public String exed_name;
        public String case_no;
        public String update_time;

    }
}
