/*
 * Page-view reporting contract: validity check, start, end, id and page key.
 */
package com.sankuai.erp.platform.ui.statistics;

public interface PageStatistics {
    boolean checkParamValid();

    void endPD();

    String getCid();

    String getPageInfoKey();

    void startPV();
}
