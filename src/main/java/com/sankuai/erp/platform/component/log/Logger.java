package com.sankuai.erp.platform.component.log;

/**
 * The log facade's other name: ErpLog's levels, plus the short forms some callers use.
 */
public class Logger extends ErpLog {

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void exception(String msg, Throwable tr) {
        error(msg, tr);
    }

    public static void logMessage(String tag, String msg) {
        LogMonitor.logMessage(tag, msg);
    }

    public static void logException(Throwable tr) {
        error(tr);
    }
}
