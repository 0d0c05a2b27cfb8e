/*
 * Flat serializable record of one company's registration, contact and status data. id and
 * province_code are ints, and every other field is a String, amounts included. Money is split into
 * an amount and a separate unit field, so an amount must be read together with its unit. Field
 * names are used exactly as they stand, spellings such as scrope and planephone included, so
 * renaming one changes which key any name-based mapping fills.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;

public class CompanyDO implements Serializable {



    public int id;
    public String company_name;
    /**
     * Text amount; it is only meaningful with reg_money_unit below.
     */
    public String reg_money;
    public String reg_money_unit;
    public String real_money;
    public String real_money_unit;
    public String open_status;
    public String license;
    public String license_no;
    public String socal_credit_code;
    public String org_no;
    public String tax_code;
    public String reg_org;
    public String open_time;
    public String company_type;
    public String start_date;
    public String reg_address;
    public String planephone;
    public String telephone;
    public String email;
    public String website;
    public String legal_person;
    public String scrope;
    public String annual_date;
    public String change_record;
    public String administrative;
    public String penalty;
    public String patent;
    public String brand;
    public String brand_project;
    public String distrust_person;
    public String court_notice;
    public String court_open_notice;
    public String execute_person;
    public String create_time;
    public String update_time;
    public String province;
    /**
     * An int, so an unset code reads 0 rather than null.
     */
    public int province_code;
    public String finance;
    public String app;
    public String weibo;
    public String wechat;
    public String insured;
    public String icp;
    public String software_copyright;
    public String tax_illegal;
    public String operation_abnormal;
    public String illegal;
    public String moveable_pledge;
    public String stock_pledge;
    public String stock_freeze;
    public String limit_high_pay;
    public String auction;
    public String set_case_info;
    public String copyright_pledge;
    public String company_name_old;
    public String investor;
    public String product_copyright;
    public String end_date;
    public String industry;

}
