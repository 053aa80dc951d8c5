/*
 * Request body for the network-printer add call, holding brand, paper width and IP with plain
 * getters and setters. The constructor defaults the width to 58, the same value as
 * PrinterConstants.PAPER_WIDTH_58, unless a registered patch handles construction instead.
 */
package com.sankuai.erp.waiter.printer.bean.parameter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 添加网络打印机
 */

@NoProGuard
public class PrinterAddParameter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * #打印机品牌 ,如小票打印机, 普通打印机
     */
    public String brand;

    /**
     * 打印机装纸宽度
     */
    public int standard;

    /**
     * IP
     */
    public String IP;

    public PrinterAddParameter() {
        // 热修复补丁可替换构造逻辑
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "a286c5bb311374bc13e2ab1d5108beac", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a286c5bb311374bc13e2ab1d5108beac", new Class[0], void.class);
        } else {
            // Only reached when no patch takes over construction; a patched constructor leaves
            // standard at the int default of 0 unless the patch itself sets it.
            standard = 58;
        }
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getStandard() {
        return standard;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }
}
