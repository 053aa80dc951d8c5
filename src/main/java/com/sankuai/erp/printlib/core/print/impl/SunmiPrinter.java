/*
 * Drives a built-in printer through an IWoyouService obtained from SunmiPrinterConnector instead
 * of a socket. connect requests the service and initialises it in a callback, and isReady then
 * only reports whether a service is held. printData builds an ESC/POS byte stream, sends it to the
 * service in 1024-byte chunks and waits for a callback attached to the last chunk. checkStatus
 * uses an open-drawer request as a status probe. Both poll AtomicBoolean flags set from service
 * callbacks until a time limit passes, and return false if the limit is reached first.
 */
package com.sankuai.erp.printlib.core.print.impl;

import android.content.Context;
import android.os.RemoteException;
import android.support.annotation.UiThread;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.printlib.Util.ThreadUtil;
import com.sankuai.erp.printlib.core.PrinterConfig;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.PrintDriverStatus;
import com.sankuai.erp.printlib.core.PrintJob;
import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;
import com.sankuai.erp.printlib.core.util.SunmiPrinterConnector;

import java.io.ByteArrayInputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * 商米打印接口实现类
 */
public class SunmiPrinter extends BasePrinter {
    /**
     * Set from the connection callback and null until it runs or when the connection fails;
     * isReady and checkStatus treat null as not connected.
     */
    private IWoyouService service;
    /**
     * Shared callback passed to printerInit; it maps the service's init result onto the driver
     * status, OK on success and DISCONNECT otherwise.
     */
    private ICallback callback;
    private static final int INIT_DELAY_MS = 100;
    private static final int BASE_REPLY_TIMEOUT_MS = 5000;
    private static final int OPEN_DRAWER_TIMEOUT_MS = 500;
    private static final int SO_TIMEOUT_MS = 500;
    private static final int POLL_INTERVAL_MS = 50;
    private static final int MAX_BUFFER_SIZE = 16 * 1024;

    /**
     * 构造方法
     * @param context 上下文
     * @param config 配置信息
     */
    public SunmiPrinter(Context context, PrinterInfo config) {
        super(context, config);
        callback = new ICallback.Stub() {
            @Override
            @UiThread
            public void onRunResult(boolean isSuccess, int requestCode, String msg) throws RemoteException {
                if (isSuccess) {
                    setStatus(PrintDriverStatus.OK);
                } else {
                    setStatus(PrintDriverStatus.DISCONNECT);
                }
            }
        };
    }

    @Override
    public void connect() {
        //通过Printer Connector获取与商米打印服务通信的接口
        SunmiPrinterConnector.getInstance(context).requestConnection(new SunmiPrinterConnector.ConnectionCallback() {
            @Override
            public void onServiceReady(IWoyouService iWoyouService) {
                service = iWoyouService;
                if (service == null) {
                    ErpLog.error("PTR|SUNMI", "商米服务注册失败，设备置为断开状态......");
                } else {
                    try {
                        service.printerInit(callback);
                    } catch (Exception e) {
                        ErpLog.error("PTR|SUNMI", "商米服务初始化异常");
                    }
                    ErpLog.debug("PTR|SUNMI", "商米服务初始化完毕......");
                }
            }
        });
        // The service arrives through the callback, so this short fixed pause only gives it time
        // to land; if the callback has not run by then, isReady still reports false.
        ThreadUtil.sleep(INIT_DELAY_MS);
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean isReady() {
        return (service != null);
    }

    @Override
    public boolean checkStatus() {
        boolean result = false;
        // The answer counts only if the drawer callback arrives within OPEN_DRAWER_TIMEOUT_MS.
        if (service != null) {
            final AtomicBoolean finishFlag = new AtomicBoolean(false);
            final AtomicBoolean successFlag = new AtomicBoolean(false);
            ErpLog.debug("PTR|SUNMI", "打开钱箱的操作");
            try {
                ICallback.Stub stub = new ICallback.Stub() {
                    @Override
                    public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                        if (isSuccess) {
                            ErpLog.debug("PTR|SUNMI", "钱箱开启成功");
                        } else {
                            ErpLog.error("PTR|SUNMI", "钱箱开启失败");
                        }
                        successFlag.set(isSuccess);
                        finishFlag.set(true);
                    }
                };
                service.openDrawer(stub);
            } catch (Exception e) {
                // If openDrawer throws, finishFlag is never set, so the loop below waits out the
                // full timeout and the method returns false.
                ErpLog.error("PTR", e.getMessage());
            }
            //等待服务端返回状态或超时
            long startTime = DateUtils.currentServerTimeMillis();
            while (!finishFlag.get()) {
                ThreadUtil.sleep(POLL_INTERVAL_MS);
                // Checked after each 50 ms sleep, so the wait ends at about 500 to 550 ms; a
                // callback that comes later is ignored because successFlag is read only once,
                // after the loop.
                if (DateUtils.currentServerTimeMillis() >= (startTime + OPEN_DRAWER_TIMEOUT_MS)) {
                    break;
                }
            }
            result = successFlag.get();
        }
        return result;
    }

    @Override
    public boolean checkPrintResult() {
        //直接返回true
        return true;
    }

    @Override
    public boolean printData(PrintJob job) {
        boolean result = false;
        if (job != null && job.data != null) {
            try {
                EscPosBuilder builder = new EscPosBuilder();
                //增加补打标记
                if (job.isRePrint) {
                    builder.newLine().alignLeft();
                    builder.setCustomFont();
                    builder.appendText("*补打*");
                    builder.setDefaultFont();
                    builder.appendText("请与上一张单据核对是否重复");
                    builder.newLine();
                }
                if (PrinterConfig.getEnabled()) {
                    builder.alignLeft();
                    builder.appendText("jobId:" + job.getId() + "\n");
                }
                builder.appendText(parseXml(job.data)).feedLines(4);
                //默认走切刀指令
                builder.appendBytes(EscPosBuilder.CUT_PAPER);
                //增加补打标记
                if (job.isRePrint) {
                    builder.newLine().alignLeft().appendBytes(String.valueOf(job.position).getBytes());
                }
                byte[] data = builder.toByteArray();

                final AtomicBoolean successFlag = new AtomicBoolean(false);
                final AtomicBoolean finishFlag = new AtomicBoolean(false);
                //有回调返回，最后一段数据通过回调判断是否成功
                ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(data);
                byte[] buffer = new byte[1024];
                int length, offset = 0;
                // The callback goes only on the chunk that brings offset up to data.length; for
                // example 2500 bytes go out as 1024, 1024 and 452, and only the third carries the
                // stub, so success reflects the final chunk.
                while ((length = arrayInputStream.read(buffer)) > 0) {
                    //如果当前读取字数少于1024，代表已经读完所有字节
                    if (length < 1024) {
                        // ByteArrayInputStream returns a short read only for the final chunk, so
                        // trimming here stops leftover bytes from the previous chunk from being
                        // sent again; the next read then returns -1 and ends the loop.
                        buffer = Arrays.copyOf(buffer, length);
                    }
                    offset += length;
                    ICallback.Stub stub = null;
                    if (offset < data.length) {
                        stub = null;
                    } else {
                        stub = new ICallback.Stub() {
                            @Override
                            @UiThread
                            public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                                successFlag.set(isSuccess);
                                finishFlag.set(true);
                            }
                        };
                    }
                    service.sendRAWData(buffer, stub);
                }
                //超时等待
                long replyTimeout = getReplyTimeout(job);
                long startTime = DateUtils.currentServerTimeMillis();
                while (!finishFlag.get() && DateUtils.currentServerTimeMillis() < (startTime + replyTimeout)) {
                    ThreadUtil.sleep(SO_TIMEOUT_MS);
                }
                result = successFlag.get();
            } catch (Exception e) {
                ErpLog.error("PTR", e.getMessage());
            }
        }
        return result;
    }

    /**
     * 根据打印数据，计算超时时间
     */
    private int getReplyTimeout(PrintJob job) {
        int result = 0;
        if (job != null && job.data != null) {
            //根据打印的文本长度进行超时时间判断
            result = BASE_REPLY_TIMEOUT_MS + job.data.length() * 2;
            ErpLog.debug("PTR|SUNMI", MessageFormat.format("反馈超时时间为{0}毫秒", result));
        }
        return result;
    }
}
