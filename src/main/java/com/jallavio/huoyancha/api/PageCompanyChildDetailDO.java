/*
 * Describes one page of records with int paging counters and a list whose element type T the
 * caller picks from the nested record classes. Every nested class is a flat, Serializable holder
 * of public String fields with no behaviour. Values therefore arrive and leave as text. Any
 * parsing, checking or formatting happens in the code that reads them.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a company's records of one kind (brands, patents, court notices ...); the record classes are nested.
 */
public class PageCompanyChildDetailDO<T> implements Serializable {

    /**
     * Defaults to 0 when unset, so a missing total reads like an empty result. No class in this
     * file declares a serialVersionUID, so the JVM derives one from each class's members. Adding
     * or renaming a field then makes earlier serialized copies unreadable.
     */
    public int totalpage;
    public int currentPageIndex;
    public int totalSize;
    /**
     * Null until assigned, so readers need a null check before iterating. Because T is erased at
     * runtime, whatever fills this list must be given the full generic type to produce elements of
     * the right record class. The page itself serializes only when this list's class and its
     * elements are serializable.
     */
    public List<T> list;

    /**
     * Static nested like every record class here, so it is created without any page instance and
     * can serve as T, as in PageCompanyChildDetailDO<Brand>.
     */
    public static class Brand implements Serializable {
        public String logo_url;
        public String logo_name;
        public String reg_no;
        public String global_type;
        public String apply_name_zh;
        public String apply_name_en;
        public String apply_addr_zh;
        public String apply_addr_en;
        /**
         * Dates are kept as text in every record class. Sorting or comparing them needs parsing,
         * since string order matches date order only when all values share one fixed-width format.
         */
        public String apply_date;
        public String first_date;
        public String first_pub_date;
        public String first_pub_no;
        public String reg_pub_no;
        public String global_reg_date;
        public String hqzdrq_date;
        /**
         * Held as a String rather than a boolean, so a check must compare text; the same holds for
         * Auction.is_owner.
         */
        public String is_shared;
        public String logo_flow;
        public String proxy_reg;
        public String service;
        public String time_limit;
    }

    public static class Patent implements Serializable {
        public String patent_name;
        public String patent_no;
        public String apply_no;
        public String apply_date;
        public String apply_person;
        public String creater;
        public String law_status;
        public String main_no;
        public String patent_type;
        public String proxy_person;
        public String proxy_reg;
        public String public_date;
        public String summary;
        public String summary_imge;
    }

    public static class SoftwareCopyright implements Serializable {
        public String reg_no;
        public String software_name;
        public String short_name;
        public String software_worker;
        public String software_type;
        public String batch_num;
        public String type_code;
        public String nationality;
        public String first_date;
        public String reg_date;
    }

    public static class ProductCopyright implements Serializable {
        public String company_name;
        public String reg_no;
        public String work_name;
        public String work_type;
        public String finsh_date;
        public String first_date;
        public String reg_date;
    }

    public static class ICP implements Serializable {
        public String domain;
        public String home_site;
        public String icp_no;
        public String site_name;
    }

    public static class Wechat implements Serializable {
        public String wechat_id;
        public String wechat_name;
        public String wechat_logo;
        public String wechat_intruduction;
    }

    public static class Weibo implements Serializable {
        public String nickname;
        public String logo;
        public String brief;
        public String weibo_link;
    }

    public static class APP implements Serializable {
        public String app_name;
        public String app_type;
        public String logo;
        public String logo_brief;
    }

    public static class CopyrightPledge implements Serializable {
        public String name;
        public String license_no;
        public String pawnee;
        public String pledger;
        public String publish_date;
        public String status;
        public String time_limit;
        public String type;
    }

    public static class MoveablePledge implements Serializable {
        /**
         * Amounts are strings here and in StockPledge, StockFreeze, Auction and Finance.
         * Arithmetic or comparison first needs parsing, and a value that is not a number passes
         * through unchanged.
         */
        public String amount;
        public String license_no;
        public String login_date;
        public String login_org;
        public String status;
        public String mortgage_person;
        public String be_vouch_info;
        public String thing_info;
    }

    public static class StockPledge implements Serializable {
        public String reg_no;
        public String ent_name;
        public String pledge_name;
        /**
         * Spelling is kept as it stands; renaming the field changes both the name other code reads
         * and the serialized form.
         */
        public String pledje_idnumber;
        public String equality_pawnee;
        public String equality_pawnee_idnumber;
        public String amount;
        public String status;
        public String reg_date;
        public String publish_date;
        public String remarks;
    }

    public static class StockFreeze implements Serializable {
        public String exe_no;
        public String bexe_person;
        public String amount;
        public String status;
        public String type;
        public String freeze_info;
        public String unfreeze_info;
        public String continue_freeze;
        public String fail_info;
    }

    public static class Auction implements Serializable {
        public String title;
        public String auction_date;
        public String court;
        /**
         * estprice and startprice are separate text values; nothing here relates them, so any
         * check that one bounds the other belongs to the reader.
         */
        public String estprice;
        public String startprice;
        public String result;
        public String basis;
        public String certificate;
        public String document;
        public String is_owner;
        public String remark;
        public String right_limit;
    }

    public static class CourtNotice implements Serializable {
        public String type;
        public String cause;
        public String court;
        public String date;
        public String people;
        public String content;
    }

    public static class CourtOpenNotice implements Serializable {
        public String case_no;
        public String case_reason;
        public String court;
        public String department;
        public String judge;
        public String judge_type;
        public String open_date;
        public String region;
        public String tribunal;
        /**
         * Both party lists are single Strings, not lists, so splitting them into names is left to
         * the reader of this record.
         */
        public String plaintifflist;
        public String defendantlist;
        public String content;
    }

    public static class SetCaseInfo implements Serializable {
        public String case_no;
        public String case_status;
        public String court_name;
        public String set_date;
        public String end_date;
        public String open_court_date;
        public String first_trial;
        public String judge;
        public String help_judge;
        public String plaintiff;
        public String defendant;
        public String appellee;
        public String party;
    }

    public static class DistrustPerson implements Serializable {
        public String company_name;
        public String verdict_case_number;
        public String verdict_date;
        public String implement_case_number;
        public String implement_court_name;
        public String implement_duty;
        public String perform_detail;
        public String perform_status;
        public String publish_date;
    }

    public static class ExecutePerson implements Serializable {
        public String company_name;
        public String case_no;
        public String court;
        public String exe_status;
        public String exed_name;
        public String set_date;
        public String subject_matter;
    }

    public static class LimitHighPay implements Serializable {
        public String company_name;
        public String case_no;
        public String limit_name;
        public String about_company;
        public String apply_exe;
        public String exe_court;
        public String set_date;
        public String publish_date;
        public String reason;
        public String content;
    }

    /**
     * Illegal and OperationAbnormal declare the same six fields but are unrelated types. One
     * cannot be cast to the other, and a list parsed as one stays that type.
     */
    public static class Illegal implements Serializable {
        public String enter_date;
        public String enter_org;
        public String enter_reason;
        public String leave_date;
        public String leave_org;
        public String leave_reason;
    }

    public static class OperationAbnormal implements Serializable {
        public String enter_date;
        public String enter_org;
        public String enter_reason;
        public String leave_date;
        public String leave_org;
        public String leave_reason;
    }

    public static class TaxIllegal implements Serializable {
        public String case_type;
        public String error_real;
        public String law_person;
        public String middle_person;
        public String money_manager;
        public String report_date;
        public String with_basis;
    }

    public static class Penalty implements Serializable {
        public String penalties_no;
        public String penalties_date;
        public String penalties_open_date;
        public String penalties_org;
        public String penalties_reason;
        public String penalties_result;
        public String penalties_status;
        public String penalties_type;
        public String penalties_with;
    }

    public static class Finance implements Serializable {
        public String finance_round;
        public String finance_date;
        public String finance_amount;
        public String finance_investor;
    }

    /**
     * validity_from and validity_to are independent strings; nothing here guarantees that both are
     * present or ordered, so a reader must handle either being null.
     */
    public static class License implements Serializable {
        public String license_name;
        public String license_number;
        public String license_content;
        public String issue_authority;
        public String validity_from;
        public String validity_to;
    }
}
