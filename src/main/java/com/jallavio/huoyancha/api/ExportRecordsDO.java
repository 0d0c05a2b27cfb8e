/*
 * Serializable export record. Every numeric field is an Integer, so any of them may be null, and
 * the creation time field is spelled creat_time.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;

public class ExportRecordsDO implements Serializable {



    public Integer id;
    public Integer user_id;
    public String key_word;
    public Integer company_count;
    public String file_url;
    public Integer state;
    public String creat_time;
    public String export_time;
    public Integer del;

}
