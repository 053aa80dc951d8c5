/*
 * Adds the printer details to a priced item so that printer choices can be listed and copied like
 * any other menu item.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import com.sankuai.erp.waiter.printer.bean.result.PrinterInfoResult;

public class PrinterItemData extends PricedItemData {
    public static final int LIMIT = 2000;
    private PrinterInfoResult printerInfo;

    /**
     * setPrinterInfo() must come first, because with no info set this dereferences null.
     */
    public String getPrinterId() {
        return printerInfo.printerID;
    }

    public PrinterInfoResult getPrinterInfo() {
        return printerInfo;
    }

    public void setPrinterInfo(PrinterInfoResult printerInfo) {
        this.printerInfo = printerInfo;
    }

    @Override
    public MenuItem2 newInstance() {
        return new PrinterItemData();
    }

    @Override
    public MenuItem2 copy() {
        PrinterItemData item = (PrinterItemData) super.copy();
        // Copies only the reference, so the original and the copy share one PrinterInfoResult.
        item.printerInfo = printerInfo;
        return item;
    }
}
