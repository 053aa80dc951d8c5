/*
 * Replaces the ping check with a status query over a fresh socket to the printer's monitor port.
 * Each getStatus call connects, sends the status command, reads at most four bytes, passes them to
 * PrinterStatusParser and closes the socket. The inherited getType then reports online only when
 * the parsed result is OK.
 */
package com.sankuai.erp.printlib.core.device.impl;

import android.content.Context;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.core.PrintDriverStatus;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.PrinterStatusParser;
import com.sankuai.erp.printlib.print.Util.HexUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.MessageFormat;

public class NetworkPrintDevice extends DefaultPrintDevice {

    public NetworkPrintDevice(Context context, PrinterInfo config) {
        super(context, config);
    }

    @Override
    public PrintDriverStatus getStatus() {
        Socket socket = new Socket();
        // Starts as DISCONNECT, so a failed connect, a read timeout (an IOException) or an empty
        // read all return that value.
        PrintDriverStatus status = PrintDriverStatus.DISCONNECT;
        // Connects to MONITOR_PORT rather than the parsed port, with a 3000 ms connect timeout.
        try {
            //通过4000端口的打印机监控线程查询状态
            socket.connect(new InetSocketAddress(address, MONITOR_PORT), CONNECT_TIMEOUT_MS);
            InputStream inputStream = socket.getInputStream();
            OutputStream outputStream = socket.getOutputStream();
            socket.setSoTimeout(READ_TIMEOUT_MS);

            outputStream.write(PrinterStatusParser.ESC_V_CMD);
            outputStream.flush();
            byte[] bytes = new byte[4];
            // One read may return one to four bytes, and unread slots stay zero when parsed. A
            // result of -1 at end of stream takes the else branch.
            int length = inputStream.read(bytes, 0, bytes.length);
            //有返回数据时解析状态
            if (length > 0) {
                status = PrinterStatusParser.parseStatus(bytes);
            } else {
                ErpLog.error("PTR", MessageFormat.format("佳博打印机{0}: 监控线程4000端口数据读取异常", this.config.deviceAddress));
            }
            // This test also runs after an empty read, because status is still DISCONNECT there,
            // so that case logs twice.
            if (status != PrintDriverStatus.OK) {
                //打印机返回状态异常
                ErpLog.error("PTR", MessageFormat.format("佳博打印机{0}: 监控线程4000端口数据状态异常{1}", this.config.deviceAddress, HexUtil.bytesToHexSpaced(bytes)));
            }
        } catch (IOException e) {
            ErpLog.error("PTR",
                    MessageFormat.format("佳博打印机{0}: 监控线程4000端口链接异常", this.config.deviceAddress));
        } finally {
            try {
                //关闭连接，释放4000端口
                socket.close();
            } catch (IOException ex) {
                ErpLog.error("PTR",
                        MessageFormat.format("佳博打印机{0}: 监控线程4000端口Socket关闭异常", this.config.deviceAddress));
            }
        }
        return status;
    }
}
