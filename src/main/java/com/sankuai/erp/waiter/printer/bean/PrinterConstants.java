package com.sankuai.erp.waiter.printer.bean;

/**
 * 打印机相关常量
 */
public class PrinterConstants {

    //58单位：毫米
    public static final int PAPER_WIDTH_58 = 58;
    //80单位：毫米
    public static final int PAPER_WIDTH_80 = 80;
}
