/*
 * Promoter account data, with shareList holding the purchases credited to the code; getters exist
 * only for money, money_cashed and share_code_money.
 */
package com.privevia.user.api.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A promoter's share account: share code, rates, balance and the purchases it earned.
 */
public class UserShareDO implements Serializable {
    public double money;
    public double money_cashed;
    public String share_code;
    public double share_code_percent;
    /**
     * SharePosterActivity reads a value below 1 as a price factor, so 0.8 shows as 8折.
     */
    public double share_code_money;
    public String cash_alipay_account;
    public String cash_alipay_name;
    public List<UserShareListDO> shareList;

    public double getMoney() {
        return money;
    }

    public double getMoney_cashed() {
        return money_cashed;
    }

    public double getShare_code_money() {
        return share_code_money;
    }
}
