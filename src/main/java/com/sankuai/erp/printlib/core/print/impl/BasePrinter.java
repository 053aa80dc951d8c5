/*
 * Defines the shared print workflow for printer drivers. accepts runs connect, checkStatus,
 * printData and checkPrintResult in that order, stops at the first false, and always calls
 * disconnect afterwards. Subclasses supply those five steps and use the protected host, port,
 * timeouts and command bytes kept here. setAddress fills host and port from a "host:port" string.
 * parseXml turns a job's XML markup into a GBK-decoded command string that subclasses append to
 * their output.
 */
package com.sankuai.erp.printlib.core.print.impl;

import android.content.Context;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.core.PrintDriverStatus;
import com.sankuai.erp.printlib.core.PrintJob;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.print.PrintFilter;
import com.sankuai.erp.printlib.core.print.instruction.PrintContext;
import com.sankuai.erp.printlib.core.print.instruction.XmlEscParser;

public abstract class BasePrinter implements PrintFilter {

    private static final String TAG = "PrintLib";

    /**
     * Timeouts are in milliseconds. CONNECT_TIMEOUT bounds socket connects, and READ_TIMEOUT is
     * the read timeout used while waiting for single-byte status replies.
     */
    protected static final int CONNECT_TIMEOUT = 3 * 1000;

    protected static final int READ_TIMEOUT = 5 * 1000;

    protected static final int STATUS_DELAY = 500;

    protected static final int RETRY_DELAY = 500;

    protected static final int SHORT_DELAY = 200;

    /**
     * Written on its own short-lived connection by SocketPrinter.isReady.
     */
    protected static byte[] DRAWER_KICK_CMD = {0x1B, 0x70, 0x00, 0x10, (byte) 0xFF};

    protected static byte[] BEEP_CMD = {0x1B, 0x42, 0x01, 0x03};

    protected static byte[] CUT_CMD = {0x1D, 0x56, 0x01};

    protected static byte[] PAGE_MODE_CMD = {0x1B, 0x4C};

    protected static byte[] FORM_FEED_CMD = {(byte) 0xFF};

    /**
     * Written by SocketStatusPrinter after a job is sent; the one-byte reply decides whether the
     * print counts as successful.
     */
    protected static byte[] STATUS_QUERY_CMD = {0x1D, 0x72, 0x01};

    /**
     * Chunk size used when copying a built command array to an output stream.
     */
    protected static final int BUFFER_SIZE = 1024;

    /**
     * Used when setAddress gets no port or a port that does not parse as an integer.
     */
    protected static final int DEFAULT_PORT = 9100;

    protected Context context;

    protected PrinterInfo config;

    protected String host;

    protected int port;

    /**
     * Only set by the constructor and setStatus; the print workflow in this class does not read or
     * change it.
     */
    private PrintDriverStatus status;

    public BasePrinter(Context context, PrinterInfo config) {
        status = PrintDriverStatus.INIT;
        this.context = context;
        this.config = config;
    }

    /**
     * 执行打印任务：连接、检查状态、发送数据、检查打印结果，最后关闭连接
     *
     * @return true 打印成功  false 打印失败
     */
    @Override
    public synchronized boolean accepts(PrintJob job) {
        // Each step runs only if the one before returned true, so result is true only when all
        // four succeed. synchronized stops two jobs on the same instance from sharing the
        // connection fields at once.
        boolean result = false;
        try {
            // 连接打印机
            ErpLog.info(TAG, "print:init");
            connect();
            // 检查打印机状态
            ErpLog.info(TAG, "print:check driver status ...");
            if (checkStatus()) {
                ErpLog.info(TAG, "print:check driver status result=true");
                // 打印数据
                ErpLog.info(TAG, "print:print data ...");
                if (printData(job)) {
                    ErpLog.info(TAG, "print:print data result=true");
                    // 检查打印结果
                    ErpLog.info(TAG, "print:check print result ...");
                    if (checkPrintResult()) {
                        ErpLog.info(TAG, "print:check print result=true");
                        result = true;
                    } else {
                        ErpLog.info(TAG, "print:check print result=false");
                    }
                } else {
                    ErpLog.info(TAG, "print:print data result=false");
                }
            } else {
                ErpLog.info(TAG, "print:check driver status result=false");
            }
        } catch (Exception e) {
            // Any exception from the steps is logged and reported as false instead of reaching the
            // caller.
            ErpLog.error("PTR", "", e);
        } finally {
            // 关闭连接
            try {
                // Runs even when connect failed, so each subclass's disconnect has to cope with
                // streams or sockets that were never opened.
                disconnect();
            } catch (Exception e) {
                ErpLog.error("PTR", "", e);
            }
        }
        return result;
    }


    public void setStatus(PrintDriverStatus status) {
        this.status = status;
    }


    public PrintDriverStatus getStatus() {
        return status;
    }


    /**
     * For example, "printer" gives port 9100, "printer:9101" gives 9101, and "printer:abc" falls
     * back to 9100. A string with two or more colons matches neither branch and leaves host and
     * port unchanged.
     */
    public void setAddress(String address) {
        String[] parts = address.split(":");
        if (parts.length == 1) {
            host = parts[0];
            port = DEFAULT_PORT;
        } else if (parts.length == 2) {
            host = parts[0];
            try {
                port = Integer.valueOf(parts[1]);
            } catch (Exception e) {
                port = DEFAULT_PORT;
            }
        }
    }


    public abstract void connect();


    public abstract boolean checkStatus();


    public abstract boolean printData(PrintJob job);


    public abstract boolean checkPrintResult();


    public abstract void disconnect();


    public String parseXml(String xmlData) {
        // config.deviceType selects the PrintContext the parser works with. The parser's output
        // bytes are read back as GBK text so callers can append them as a String.
        PrintContext printContext = new PrintContext(config.deviceType);
        String printData;
        try {
            XmlEscParser parser = new XmlEscParser(printContext, xmlData);
            printData = new String(parser.parse().toByteArray(), "gbk");
        } catch (Exception e) {
            ErpLog.error("PTR", "gbk convert fault");
            printData = "fatal fault: xml type gbk convert fault";
        }
        return printData;
    }
}
