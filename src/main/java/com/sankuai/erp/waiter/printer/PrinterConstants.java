/*
 * Holds one shared constant, the tag string "Printer".
 */
package com.sankuai.erp.waiter.printer;

public class PrinterConstants {
    public static final String printerTag = "Printer";
}
