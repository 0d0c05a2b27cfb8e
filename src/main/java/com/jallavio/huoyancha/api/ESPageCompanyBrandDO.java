/*
 * One page of brand records: int paging counters plus a list of Brand rows.
 */
package com.jallavio.huoyancha.api;

import java.util.List;

public class ESPageCompanyBrandDO {



    public int totalpage;
    public int currentPageIndex;
    public int totalSize;
    public List<Brand> list;

    /**
     * Static nested, so Brand rows are created without an outer page object. Each row pairs
     * company_name with the registration number and the logo fields.
     */
    public static class Brand {

        public int id;
        public String company_name;
        public String logo_name;
        public String logo_url;
        public String update_time;
        public String apply_name_zh;
        public String apply_name_en;
        public String reg_no;
        public String global_type;

    }
}
