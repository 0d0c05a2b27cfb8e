/*
 * Serializable export job record. complete is a primitive int that defaults to 0, while the
 * Integer fields default to null.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;

public class ExportExcelDO implements Serializable {

    public Integer id;
    public Integer user_id;
    public String user_phone;
    public int complete;
    public Integer export_num;
    public String describe;
    public String platform;
    public String file_url;
    public String create_time;

}
