/*
 * One page of CompanyDO results with page counters. totalSize is a long here.
 */
package com.jallavio.huoyancha.api;

import java.util.List;

public class CompanyPageResultDO {
    public int totalpage;
    public int currentPageIndex;
    public long totalSize;
    public List<CompanyDO> list;
}
