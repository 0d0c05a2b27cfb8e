package com.jallavio.huoyancha.api;

import java.util.List;

/**
 * One page of business leads.
 */
public class BusinessPageResultDO {
    public int totalpage;
    public int currentPageIndex;
    public int totalSize;
    public List<BusinessDO> list;
}
