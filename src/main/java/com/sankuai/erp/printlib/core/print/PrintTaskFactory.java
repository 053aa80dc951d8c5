/*
 * Builds a PrintFilter for a given Android context and printer description.
 */
package com.sankuai.erp.printlib.core.print;

import android.content.Context;

import com.sankuai.erp.printlib.core.PrinterInfo;

public interface PrintTaskFactory {
    PrintFilter createTask(Context context, PrinterInfo printerInfo);
}
