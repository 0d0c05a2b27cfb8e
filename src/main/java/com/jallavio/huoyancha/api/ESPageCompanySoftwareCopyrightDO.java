/*
 * One page of SoftwareCopyright rows with int paging counters.
 */
package com.jallavio.huoyancha.api;

import java.util.List;

public class ESPageCompanySoftwareCopyrightDO {



    public int totalpage;
    public int currentPageIndex;
    public int totalSize;
    public List<SoftwareCopyright> list;

    /**
     * Each row holds the registration number, the short and full software names, the
     * software_worker field, the batch number and the update time.
     */
    public static class SoftwareCopyright {

        public int id;
        public String company_name;
        public String reg_no;
        public String short_name;
        public String software_worker;
        public String software_name;
        public String batch_num;
        public String update_time;

    }
}
