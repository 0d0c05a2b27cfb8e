package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * A purchase made with a promoter's share code (cashed 0 = not yet paid out).
 */
public class UserShareListDO implements Serializable {
    public int user_id;
    public String user_phone;
    public String create_time;
    public double pay_money;
    public double gen_share_money;
    public int cashed;

    public int getCashed() {
        return cashed;
    }
}
