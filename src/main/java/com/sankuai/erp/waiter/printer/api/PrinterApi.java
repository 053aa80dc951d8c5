/*
 * Declares one flag; interface fields are implicitly public static final.
 */
package com.sankuai.erp.waiter.printer.api;

public interface PrinterApi {
    boolean debugEnabled = false;
}
