/*
 * Holds a printer list with its count, plus class-wide paging defaults of page 1 and 100 per page.
 */
package com.sankuai.erp.waiter.printer.message;

import com.sankuai.erp.waiter.printer.bean.result.PrinterInfoResult;

import java.util.List;

/**
 * Description :打印机信息
 */

public class PrinterInfoListMessage {

    public int count;

    public List<PrinterInfoResult> printers;

    public static int startPage = 1;

    public static int pageSize = 100;
}
