/*
 * Serializable company-type option with an id, a label and a selection flag.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;

public class CompanyType implements Serializable {



    public int id;
    public String company_type;
    public boolean isSelect;

}
