/*
 * Replaces only the print-result check of SocketPrinter for this device family: after a job it
 * queries the printer's status over the same socket and counts the job as successful only when a
 * one-byte reply parses as error-free.
 */
package com.sankuai.erp.printlib.core.print.impl;

import android.content.Context;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.PrinterStatusParser;
import com.sankuai.erp.printlib.print.Util.HexUtil;

import java.io.IOException;
import java.text.MessageFormat;

/**
 * 网络打印设备接口实现类
 * 支持思普瑞特打印机接口
 */
public class SprtPrinter extends SocketPrinter {

    /**
     * 构造方法
     * @param context 上下文
     * @param config 配置信息
     */
    public SprtPrinter(Context context, PrinterInfo config) {
        super(context, config);
    }

    /**
     * 发送打印状态查询指令
     */
    @Override
    public boolean checkPrintResult() {
        boolean result = false;
        try {
            //重新设置超时时间
            socket.setSoTimeout(replyTimeout);
            byte[] rt = new byte[1];
            //向设备查询状态
            output.write(STATUS_QUERY_CMD);
            output.flush();
            //读取返回
            if (input.read(rt, 0, 1) > 0) {
                if (PrinterStatusParser.isNoError(rt)) {
                    result = true;
                } else {
                    ErpLog.error("PTR",MessageFormat.format("SPRT打印机{0}: 状态反馈错误,返回数据{1}-{2}", config.deviceAddress, String.valueOf(rt.length), HexUtil.bytesToHexSpaced(rt)));
                }
            }

        } catch (IOException e) {
            ErpLog.error("PTR", e.getMessage());
        }
        return result;
    }
}
