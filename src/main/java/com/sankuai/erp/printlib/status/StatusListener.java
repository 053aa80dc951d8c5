/*
 * Callback receiving a printer together with its status code and message.
 */
package com.sankuai.erp.printlib.status;

import com.sankuai.erp.printlib.core.PrinterInfo;

public interface StatusListener {

    void onStatusChanged(PrinterInfo printerInfo, int code, String msg);
}
