package com.jallavio.huoyancha.api;

import java.util.List;

/**
 * One page of supply/demand posts.
 */
public class GongxuPageResultDO {
    public int totalpage;
    public int currentPageIndex;
    public int totalSize;
    public List<GongxuDO> list;
}
