/*
 * Prints jobs to a network printer over a TCP socket, at the host and port parsed from the config
 * address. connect opens the socket and both streams. checkStatus sends four status queries and
 * reads a one-byte reply to each. printData writes the job's command bytes and records a reply
 * timeout sized to the job, and disconnect closes everything. isReady works outside that cycle on
 * a separate connection, while the protected streams and replyTimeout let subclasses read the
 * printer's reply after printing.
 */
package com.sankuai.erp.printlib.core.print.impl;

import android.content.Context;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.core.PrintDriverStatus;
import com.sankuai.erp.printlib.core.PrintJob;
import com.sankuai.erp.printlib.core.PrinterConfig;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.PrinterStatusParser;
import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.MessageFormat;

public class SocketPrinter extends BasePrinter {

    /**
     * Replaced with a new Socket on every connect; input and output are valid only after that
     * connect succeeds.
     */
    protected Socket socket;

    protected InputStream input;

    protected OutputStream output;

    /**
     * Milliseconds, set by printData before it writes. Subclasses use it as the read timeout while
     * waiting for the printer's reply.
     */
    protected int replyTimeout;

    public SocketPrinter(Context context, PrinterInfo config) {
        super(context, config);
        setAddress(config.deviceAddress);
    }

    @Override
    public void connect() {
        // The Socket object exists even if connecting fails, so later setSoTimeout calls find it;
        // streams left null signal the failure instead.
        socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
            input = socket.getInputStream();
            output = socket.getOutputStream();
        } catch (Exception e) {
            ErpLog.error("PTR", e.getMessage());
        }
    }

    @Override
    public boolean checkStatus() {
        boolean result = false;
        // Null streams mean connect failed, and returning false here makes accepts skip printing.
        if (input == null || output == null) {
            return result;
        }
        try {
            // Each reply byte must arrive within READ_TIMEOUT. A timeout throws
            // SocketTimeoutException, which is an IOException, and the check then fails.
            socket.setSoTimeout(READ_TIMEOUT);
            // 状态异常只记录日志，不中断打印
            for (int i = 1; i <= 4; i++) {
                // Status kinds 1 to 4 are queried in order, and the first non-OK answer stops
                // further queries. Only an IOException turns the result false.
                PrintDriverStatus status = queryStatus(output, input, i);
                if (status != PrintDriverStatus.OK) {
                    ErpLog.error("PTR", "DLE EOT状态错误[" + i + "]");
                    break;
                }
            }
            result = true;
        } catch (IOException e) {
            ErpLog.error("PTR", e.getMessage());
        }
        return result;
    }

    @Override
    public boolean printData(PrintJob job) {
        boolean result = false;
        if (job != null && job.data != null) {
            // Computed before writing, so it is set even if the write throws.
            replyTimeout = computeReplyTimeout(job);
            try {
                socket.setSoTimeout(READ_TIMEOUT);
                EscPosBuilder builder = new EscPosBuilder();
                // Drawer-open bytes go first when isOpenBox is set, ahead of the page mode command
                // and all content.
                if (job.isOpenBox) {
                    builder.appendBytes(EscPosBuilder.OPEN_CASH_DRAWER);
                }
                builder.appendBytes(EscPosBuilder.PAGE_MODE);
                // With isPrintCode, the job's position number is printed as raw bytes on its own
                // line ahead of the content.
                if (job.isPrintCode) {
                    builder.newLine().alignLeft();
                    builder.appendBytes(String.valueOf(job.position).getBytes());
                    builder.newLine();
                }
                if (PrinterConfig.getEnabled()) {
                    builder.alignLeft().appendText("jobId:" + job.getId() + "\n");
                }
                builder.appendText(parseXml(job.data));
                builder.appendBytes(EscPosBuilder.BYTE_FF);
                byte[] commands = builder.toByteArray();

                ByteArrayInputStream bais = new ByteArrayInputStream(commands);
                byte[] binaryBuffer = new byte[BUFFER_SIZE];

                int noOfBytes;
                // Writes in BUFFER_SIZE chunks until ByteArrayInputStream.read returns -1.
                while ((noOfBytes = bais.read(binaryBuffer)) > 0) {
                    output.write(binaryBuffer, 0, noOfBytes);
                }
                output.flush();
                result = true;
            } catch (IOException e) {
                ErpLog.error("PTR", e.getMessage());
            }
        }
        return result;
    }

    @Override
    public boolean checkPrintResult() {
        return true;
    }

    @Override
    public void disconnect() {
        // Each resource closes on its own. The fields keep their old references until the next
        // connect replaces them.
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                ErpLog.error("PTR", e.getMessage());
            }
        }
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                ErpLog.error("PTR", e.getMessage());
            }
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                ErpLog.error("PTR", e.getMessage());
            }
        }
    }

    @Override
    public boolean isReady() {
        boolean result = false;
        // Uses its own socket, so it never touches the socket or streams that accepts is using.
        Socket s = new Socket();
        OutputStream os = null;
        try {
            // 控制命令连接
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
            os = s.getOutputStream();
            s.setSoTimeout(READ_TIMEOUT);
            // 发送开启钱箱命令
            ByteArrayInputStream bais = new ByteArrayInputStream(DRAWER_KICK_CMD);
            byte[] binaryBuffer = new byte[BUFFER_SIZE];

            int noOfBytes;
            while ((noOfBytes = bais.read(binaryBuffer)) > 0) {
                os.write(binaryBuffer, 0, noOfBytes);
            }
            os.flush();
            // true once the bytes are flushed; no reply is read.
            result = true;
        } catch (IOException e) {
            ErpLog.error("PTR", MessageFormat.format("打印机{0}: 控制命令发送 IO异常-{1}-{2}-{3}",
                    config.deviceAddress, e.getMessage()));
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    ErpLog.error("PTR", e.getMessage());
                }
            }
            try {
                // Closed on every path, including when connecting fails before os is assigned.
                s.close();
            } catch (IOException e) {
                ErpLog.error("PTR", e.getMessage());
            }
            ErpLog.verbose("PTR", MessageFormat.format("控制命令关闭连接", config.deviceAddress));
        }
        return result;
    }


    private PrintDriverStatus queryStatus(OutputStream output, InputStream input,
                                          int status) throws IOException {
        PrintDriverStatus result;
        // PrinterStatusParser.getCommand gives the query bytes for this status kind, and
        // checkStatusCode interprets the single reply byte for that same kind.
        output.write(PrinterStatusParser.getCommand(status));
        byte[] buffer = new byte[1];
        int read = input.read(buffer, 0, 1);
        // read returns -1 when the printer has closed the stream, and that is reported as OFFLINE
        // rather than thrown.
        if (read <= 0) {
            result = PrintDriverStatus.OFFLINE;
        } else {
            result = PrinterStatusParser.checkStatusCode(config.deviceAddress, buffer[0], status);
        }
        return result;
    }

    private int computeReplyTimeout(PrintJob job) {
        int timeout = 0;
        if (job != null && job.data != null) {
            // 基础超时加上按数据长度估算的时间
            int delay = job.data.length() * 2;
            // Example: data of 1500 characters gives 5000 + 1500 * 2 = 8000 ms. A null job or null
            // data leaves the timeout at 0.
            timeout = READ_TIMEOUT + delay;
            ErpLog.debug("PTR", MessageFormat.format("反馈超时时间为{0}毫秒", timeout));
        }
        return timeout;
    }
}
