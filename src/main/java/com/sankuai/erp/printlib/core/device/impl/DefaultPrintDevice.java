/*
 * Network device whose online check is a ping of the host parsed from the config address. getType
 * maps an OK status to 1 and anything else to 0.
 */
package com.sankuai.erp.printlib.core.device.impl;

import android.content.Context;

import com.sankuai.erp.platform.util.NetworkUtils;
import com.sankuai.erp.printlib.core.PrintDriverStatus;
import com.sankuai.erp.printlib.core.PrinterInfo;

public class DefaultPrintDevice extends BasePrintDevice {
    public DefaultPrintDevice(Context context, PrinterInfo config) {
        super(context, config);
        //地址解析
        parseAddress(config.deviceAddress);
    }

    /**
     * 打印机连接类型，0-不在线；1-在线
     */
    @Override
    public int getType() {
        PrintDriverStatus status = getStatus();
        if (status == PrintDriverStatus.OK) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * 判断是否能ping通IP即可
     */
    public synchronized PrintDriverStatus getStatus() {
        // Only the host is pinged; the parsed port plays no part. The method is synchronized, so
        // concurrent checks on one instance run one at a time.
        return NetworkUtils.pingHost(address) ? PrintDriverStatus.OK : PrintDriverStatus.DISCONNECT;
    }
}
