/*
 * Prints jobs over a Bluetooth RFCOMM socket to the device whose address comes from the printer
 * config. connect opens the socket and keeps its output stream, printData builds the job's whole
 * command stream and writes it in one pass, and disconnect closes both. The status and result
 * checks always pass, so success depends only on the write. The remote device is looked up once in
 * the constructor and reused on every connect.
 */
package com.sankuai.erp.printlib.core.print.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.core.PrintJob;
import com.sankuai.erp.printlib.core.PrinterConfig;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class BluetoothPrinter extends BasePrinter {
    private static final String SERIAL_UUID = "00001101-0000-1000-8000-00805F9B34FB";

    private BluetoothSocket socket;

    private OutputStream output;

    private BluetoothDevice device;

    public BluetoothPrinter(Context context, PrinterInfo config) {
        super(context, config);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // device stays null when the platform has no Bluetooth adapter. connect then does
            // nothing, and printData finds no stream and returns false.
            device = adapter.getRemoteDevice(config.deviceAddress);
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void connect() {
        if (device != null) {
            try {
                // A new socket is created on every connect because disconnect closes the previous
                // one.
                socket = device.createRfcommSocketToServiceRecord(UUID.fromString(SERIAL_UUID));
                socket.connect();
                output = socket.getOutputStream();
            } catch (IOException e) {
                // A failed connect is only logged. The following printData then either finds no
                // stream or fails on the write, and returns false.
                ErpLog.error(e);
            }
        }
    }

    @Override
    public boolean checkStatus() {
        return true;
    }

    @Override
    public boolean printData(PrintJob job) {
        boolean result = false;
        // A null job, missing data or absent stream returns false without writing anything.
        if (job != null && job.data != null && output != null) {
            try {
                EscPosBuilder builder = new EscPosBuilder();
                // A reprint starts with a marked heading that asks the reader to check it against
                // the previous slip.
                if (job.isRePrint) {
                    builder.newLine().alignLeft();
                    builder.setCustomFont();
                    builder.appendText("*补打*");
                    builder.setDefaultFont();
                    builder.appendText("请与上一张单据核对是否重复");
                    builder.newLine();
                }
                // When PrinterConfig.getEnabled() is true, the job id is printed on its own line
                // before the content.
                if (PrinterConfig.getEnabled()) {
                    builder.alignLeft();
                    builder.appendText("jobId:" + job.getId() + "\n");
                }
                String parsedData = parseXml(job.data);
                builder.appendText(parsedData);
                // 走纸
                builder.feedLines(4);
                // The paper is fed four lines before the cut so that the content clears the
                // cutter.
                builder.appendBytes(EscPosBuilder.CUT_PAPER);
                // For a reprint, the job's position number is written as raw bytes after the cut
                // command.
                if (job.isRePrint) {
                    builder.newLine();
                    builder.alignLeft().appendBytes(String.valueOf(job.position).getBytes());
                }

                byte[] commands = builder.toByteArray();
                ByteArrayInputStream bais = new ByteArrayInputStream(commands);
                byte[] binaryBuffer = new byte[BUFFER_SIZE];

                int noOfBytes;
                // Copies in BUFFER_SIZE chunks; read returns -1 once the array is used up, which
                // ends the loop.
                while ((noOfBytes = bais.read(binaryBuffer)) > 0) {
                    output.write(binaryBuffer, 0, noOfBytes);
                }
                output.flush();
                // true means the bytes were flushed to the socket, not that the printer has
                // finished printing.
                result = true;
            } catch (IOException e) {
                ErpLog.error(e);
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
        // The stream and the socket are closed in separate try blocks, so a failure closing one
        // does not stop the other from closing.
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                ErpLog.error(e);
            }
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                ErpLog.error(e);
            }
        }
    }
}
