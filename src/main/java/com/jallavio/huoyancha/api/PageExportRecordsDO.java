/*
 * One page of ExportRecordsDO entries with the total page count, total size and current page
 * index.
 */
package com.jallavio.huoyancha.api;

import java.util.List;

public class PageExportRecordsDO {

    public int totalpage;
    public List<ExportRecordsDO> list;
    public int totalSize;
    public int currentPageIndex;
}
