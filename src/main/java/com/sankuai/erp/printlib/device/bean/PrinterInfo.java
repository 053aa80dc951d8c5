/*
 * Mutable holder for one listed printer's display name, address and numeric type code.
 */
package com.sankuai.erp.printlib.device.bean;

public class PrinterInfo {

    public static final int TYPE_BLUETOOTH = 2;
    public static final int TYPE_USB = 1;
    public String address;
    public String name;
    public int type;

    public PrinterInfo() {
    }
}
