/*
 * Page of GaodeDO results that carries two sets of counters: currentPageIndex/totalpage/totalSize
 * and page/count/pageSize.
 */
package com.jallavio.huoyancha.api;

import java.util.List;

public class GaodePageResultDO {

    public int currentPageIndex;
    public int totalpage;
    public int totalSize;
    public List<GaodeDO> list;


    public int page;
    public int count;
    public int pageSize;



}
