/*
 * Adds a print-record list to the order fields inherited from BaseOrderTO. The list is a public
 * field, so direct writes and the setter change the same value.
 */
package com.sankuai.erp.domain.bean.to.print;

import com.sankuai.erp.domain.bean.to.BaseOrderTO;
import com.sankuai.erp.domain.dao.PrintRecord;

import java.util.List;

/**
 * @Description 请求预结单打印任务传输类，简单对象，数据载体
 */

@Deprecated
public class PrintPrePayTO extends BaseOrderTO {
    public List<PrintRecord> mPrintRecords;

    public PrintPrePayTO() {
    }

    public List<PrintRecord> getPrintRecords() {
        return mPrintRecords;
    }

    public void setPrintRecords(List<PrintRecord> mPrintRecords) {
        this.mPrintRecords = mPrintRecords;
    }
}
