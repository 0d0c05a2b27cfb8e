/*
 * One page of ProductCopyright rows with int paging counters.
 */
package com.jallavio.huoyancha.api;

import java.util.List;

public class ESPageCompanyProductCopyrightDO {



    public int totalpage;
    public int currentPageIndex;
    public int totalSize;
    public List<ProductCopyright> list;

    /**
     * Each row holds a company name, registration number, work name and update time.
     */
    public static class ProductCopyright {

        public int id;
        public String company_name;
        public String reg_no;
        public String work_name;
        public String update_time;

    }
}
