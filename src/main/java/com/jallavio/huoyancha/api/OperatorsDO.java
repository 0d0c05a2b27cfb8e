/*
 * Serializable name and telephone pair with a checked flag that starts out false.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;

public class OperatorsDO implements Serializable {


    public boolean isChecked = false;


    public String name;
    public String telephone;


}
