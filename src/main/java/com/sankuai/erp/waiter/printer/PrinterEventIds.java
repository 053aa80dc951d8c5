/*
 * Holds string event identifiers as shared constants, so callers use one value for each page or
 * click event; there is no state and no method.
 */
package com.sankuai.erp.waiter.printer;

/**
 * The values are compile-time constants, so callers inline them.
 */
public class PrinterEventIds {

    /**
     * 打印机页面
     */
    public static final String PRINTER_PAGE_CID = "cid_printer_page";

    /**
     * 删除打印机单元项
     */
    public static final String CLICK_DELETE_PRINTER_CELL = "bid_click_printer_cell_delete";

    /**
     * 确认删除打印机单元项
     */
    public static final String CLICK_DELETE_PRINTER_CELL_CONFIRM = "bid_click_printer_cell_delete_confirm";

    /**
     * 取消删除打印机
     */
    public static final String CLICK_DELETE_PRINTER_CANCEL = "bid_click_printer_delete_cancel";

    public static final String BID_JKXJS7AQ = "c_jkxjs7aq";

    public static final String BID_95QNAG4E = "b_95qnag4e";

    public static final String BID_ZMDZG3VP = "b_zmdzg3vp";
}
