/*
 * Overrides SocketStatusDriver's status query with a one-shot exchange on port 4000. It connects,
 * writes PrinterStatusParser.ESC_V_CMD, reads up to four reply bytes, and lets PrinterStatusParser
 * turn them into a status. Each call opens and closes its own socket; host and config come from
 * the parent class.
 */
package com.sankuai.erp.printlib.core.status.impl;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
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

public class NetworkDriver extends SocketStatusDriver {
    public static ChangeQuickRedirect redirect;

    public NetworkDriver(Context context, PrinterInfo config) {
        super(context, config);
        if (PatchProxy.isSupportConstructor(new Object[]{context, config}, this, redirect, false, "9c4c291c6eb277670bb5070abacc10cc", new Class[]{Context.class, PrinterInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, config}, this, redirect, false, "9c4c291c6eb277670bb5070abacc10cc", new Class[]{Context.class, PrinterInfo.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.printlib.core.status.impl.SocketStatusDriver
    public PrintDriverStatus queryStatus() {
        // When a patch is registered for this method, its status is returned and no socket is
        // opened.
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "e4a0215670c9a5c171d1ea775062708f", new Class[0], PrintDriverStatus.class)) {
            return (PrintDriverStatus) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "e4a0215670c9a5c171d1ea775062708f", new Class[0], PrintDriverStatus.class);
        }
        Socket socket = new Socket();
        // Starts as DISCONNECT, so a connect failure, a timeout or an empty read all return
        // DISCONNECT.
        PrintDriverStatus printDriverStatus = PrintDriverStatus.DISCONNECT;
        try {
            // The connect waits up to 3000 ms. The 2000 ms read timeout is set after that, before
            // the command is written.
            socket.connect(new InetSocketAddress(this.host, 4000), 3000);
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            socket.setSoTimeout(2000);
            out.write(PrinterStatusParser.ESC_V_CMD);
            out.flush();
            // One read may fill fewer than four bytes. The buffer is parsed as it stands, and
            // unfilled slots keep their initial zero.
            byte[] buffer = new byte[4];
            // read blocks for up to 2000 ms. A timeout raises SocketTimeoutException, an
            // IOException handled by the catch below; -1 means the stream ended.
            int cnt = in.read(buffer, 0, buffer.length);
            if (cnt <= 0) {
                ErpLog.error("PTR", MessageFormat.format("佳博打印机{0}: 监控线程4000端口数据读取异常", this.config.deviceAddress));
            } else {
                printDriverStatus = PrinterStatusParser.parseStatus(buffer);
            }
            // Every non-OK result is logged with the buffer in hex, including the empty-read case.
            if (printDriverStatus != PrintDriverStatus.OK) {
                ErpLog.error("PTR", MessageFormat.format("佳博打印机{0}: 监控线程4000端口数据状态异常{1}", this.config.deviceAddress, HexUtil.bytesToHexSpaced(buffer)));
            }
        } catch (IOException e) {
            ErpLog.error("PTR", MessageFormat.format("佳博打印机{0}: 监控线程4000端口链接异常", this.config.deviceAddress));
            // After a connection failure, the driver's own disconnect is called before DISCONNECT
            // is returned.
            disconnect();
        } finally {
            try {
                // The socket is closed on every path, and a close failure is only logged.
                socket.close();
            } catch (IOException e3) {
                ErpLog.error("PTR", MessageFormat.format("佳博打印机{0}: 监控线程4000端口Socket关闭异常", this.config.deviceAddress));
            }
        }
        return printDriverStatus;
    }
}
