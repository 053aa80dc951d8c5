/*
 * Wraps a list of print records in a public field. The getter and setter read and write that same
 * field.
 */
package com.sankuai.erp.domain.bean.to.print;

import com.sankuai.erp.domain.dao.PrintRecord;

import java.util.List;

public class PrintPosPayTO {
    public List<PrintRecord> mPrintRecords;

    public PrintPosPayTO() {
    }

    public List<PrintRecord> getPrintRecords() {
        return mPrintRecords;
    }

    public void setPrintRecords(List<PrintRecord> mPrintRecords) {
        this.mPrintRecords = mPrintRecords;
    }
}
