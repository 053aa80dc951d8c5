/*
 * Holds one process-wide PrinterAvailability callback. It is null until setCallback is called, and
 * each later call replaces it.
 */
package com.sankuai.erp.waiter.printer;

public class PrinterManager {
    private static final PrinterManager INSTANCE = new PrinterManager();

    // 检测可用的回调
    private PrinterAvailability callback;

    public static PrinterManager getInstance() {
        return INSTANCE;
    }

    public PrinterAvailability getCallback() {
        return callback;
    }

    public void setCallback(PrinterAvailability callback) {
        this.callback = callback;
    }

    /**
     * 是否可用检测
     */
    public interface PrinterAvailability {
        boolean isAvailable();
    }

}
