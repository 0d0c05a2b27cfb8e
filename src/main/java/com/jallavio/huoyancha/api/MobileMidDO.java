/*
 * Serializable wrapper around a single list of strings, the mobileMiddles values.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;
import java.util.List;

public class MobileMidDO implements Serializable {

    public List<String> mobileMiddles;


}
