package com.jallavio.huoyancha.api;

import java.io.Serializable;

/**
 * A company's contact card in the company-base search; isSelect is the list's own tick.
 */
public class CompanyBaseDO implements Serializable {
    public String company_name;
    public String province_code;
    public String legal_person;
    public String telephone;
    public String planephone;
    public String website;
    public String email;
    public boolean isSelect;
}
