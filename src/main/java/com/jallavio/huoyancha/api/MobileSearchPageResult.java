/*
 * One serializable page of OperatorsDO results, with its page index, page size and total size.
 */
package com.jallavio.huoyancha.api;

import java.io.Serializable;
import java.util.List;

public class MobileSearchPageResult implements Serializable {

    public int page_index;
    public int page_size;
    public int total_size;
    public List<OperatorsDO> list;


}
