/*
 * Extends the socket printer so that a print counts as successful only when the printer answers a
 * status query sent right after the job.
 */
package com.sankuai.erp.printlib.core.print.impl;

import android.content.Context;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.PrinterStatusParser;
import com.sankuai.erp.printlib.print.Util.HexUtil;

import java.io.IOException;
import java.text.MessageFormat;

public class SocketStatusPrinter extends SocketPrinter {

    public SocketStatusPrinter(Context context, PrinterInfo config) {
        super(context, config);
    }

    @Override
    public boolean checkPrintResult() {
        boolean result = false;
        try {
            // Waits up to the replyTimeout that printData set for this job, which relies on
            // accepts calling printData first.
            socket.setSoTimeout(replyTimeout);
            byte[] buffer = new byte[1];
            output.write(STATUS_QUERY_CMD);
            output.flush();
            int read = input.read(buffer, 0, 1);
            // Reaching end of stream with no byte leaves the result false without logging. A read
            // timeout throws and is logged below.
            if (read > 0) {
                // The reply byte is judged only by PrinterStatusParser.isNoError. A failing byte
                // is logged in hex together with the device address.
                if (PrinterStatusParser.isNoError(buffer)) {
                    result = true;
                } else {
                    ErpLog.error("PTR", MessageFormat.format("佳博打印机{0}: 状态反馈错误,返回数据{1}-{2}",
                            config.deviceAddress, String.valueOf(buffer.length), HexUtil.bytesToHexSpaced(buffer)));
                }
            }
        } catch (IOException e) {
            ErpLog.error("PTR", e.getMessage());
        }
        return result;
    }
}
