/*
 * Serializable wrapper around a single list of strings, the mobileBegins values.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;
import java.util.List;

public class MobileBeginDO implements Serializable {

    public List<String> mobileBegins;


}
