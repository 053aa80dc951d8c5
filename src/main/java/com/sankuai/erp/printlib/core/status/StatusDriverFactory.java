/*
 * Builds the status driver for one printer from an Android context and its configuration.
 */
package com.sankuai.erp.printlib.core.status;

import android.content.Context;

import com.sankuai.erp.printlib.core.PrinterInfo;

public interface StatusDriverFactory {

    /**
     * 状态查询驱动创建
     */
    StatusDriver createDriver(Context context, PrinterInfo config);

}
