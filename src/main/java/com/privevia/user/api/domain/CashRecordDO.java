/*
 * Plain serializable holder with no behaviour; create_time is a String, not a parsed date.
 */
package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * A withdrawal request (status 1 = done).
 */
public class CashRecordDO implements Serializable {
    public double apply_cash;
    public String phone;
    public int status;
    public String create_time;
}
