package com.sankuai.erp.printlib.core.print.impl;

import android.content.Context;

import com.sankuai.erp.printlib.core.PrinterInfo;

/**
 * 商米V1打印接口实现类，只做协议区分使用
 */
public class SunmiV1Printer extends SunmiPrinter {
    /**
     * 构造方法
     * @param context 上下文
     * @param config  配置信息
     */
    public SunmiV1Printer(Context context, PrinterInfo config) {
        // Adds no behaviour. It exists so an address containing V1 maps to its own type.
        super(context, config);
    }
}
