/*
 * Shared base for printer devices. It holds the context, the printer config, and a parsed address
 * and port, and defines the port and timing constants that subclasses use for socket checks. The
 * constructor stores only the context and config. Address and port stay unset until parseAddress
 * runs, which DefaultPrintDevice does in its constructor. Subclasses that do not override getType
 * always report online.
 */
package com.sankuai.erp.printlib.core.device.impl;

import android.content.Context;

import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.device.PrintDevice;

/**
 * 打印机设备基类
 */
public abstract class BasePrintDevice implements PrintDevice {

    private static final String TAG = "PrintLib";
    /**
     * Socket连接超时
     */
    protected static final int CONNECT_TIMEOUT_MS = 3000;

    /**
     * 打印机端口
     */
    protected static final int DEFAULT_PORT = 9100;

    /**
     * 读取Socket打印机返回数据超时时间
     */
    protected static final int SOCKET_TIMEOUT_MS = 5000;
    /**
     * Socket发送完数据后的等待时间
     */
    protected static final int SEND_DELAY_MS = 500;
    /**
     * Socket读数据前的等待时间
     */
    protected static final int RECEIVE_DELAY_MS = 500;
    /**
     * 轮询间隔
     */
    protected static final int POLL_INTERVAL_MS = 200;


    /**
     * 查询打印机状态的打印机监控线程端口(4000)
     */
    protected static final int MONITOR_PORT = 4000;
    /**
     * 读取监控线程打印机状态返回数据超时时间
     */
    protected static final int READ_TIMEOUT_MS = 2000;

    /**
     * 重试等待时间
     */
    protected static final int RETRY_DELAY_MS = 1500;

    /**
     * Buffer大小
     */
    protected static final int BUFFER_SIZE = 1024;

    /**
     * 上下文
     */
    protected Context context;
    /**
     * 打印机标识地址(IP/MAC地址）
     */
    protected String address;
    /**
     * 打印机配置
     */
    protected PrinterInfo config;
    /**
     * 打印机端口
     */
    protected int port;

    public BasePrintDevice(Context context, PrinterInfo config) {
        this.context = context;
        this.config = config;
    }

    /**
     * 打印机连接类型，0-不在线；1-在线
     */
    @Override
    public int getType() {
        // Fixed online result, inherited by every subclass that has no real check of its own.
        return 1;
    }

    /**
     * 解析地址字符串 192.168.1.3:9100
     *
     * @param addressString 地址，格式为 host 或 host:port
     */
    public void parseAddress(String addressString) {
        String[] split = addressString.split(":");
        if (split.length == 1) {
            this.address = split[0];
            this.port = DEFAULT_PORT;
        } else if (split.length == 2) {
            this.address = split[0];
            try {
                // A non-numeric port such as "host:abc" throws NumberFormatException, which is
                // caught below so the port falls back to 9100.
                this.port = Integer.valueOf(split[1]);
            } catch (Exception e) {
                this.port = DEFAULT_PORT;
            }
        }
    }
}
