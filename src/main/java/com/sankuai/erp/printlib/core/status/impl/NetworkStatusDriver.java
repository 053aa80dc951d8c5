/*
 * Network printer status driver that reuses the socket driver's ping-based polling unchanged.
 */
package com.sankuai.erp.printlib.core.status.impl;

import android.content.Context;

import com.sankuai.erp.printlib.core.PrinterInfo;

public class NetworkStatusDriver extends SocketStatusDriver {

    public NetworkStatusDriver(Context context, PrinterInfo config) {
        super(context, config);
    }

}
