/*
 * Holds the paper widths, in millimetres, that the print templates support.
 */
package com.sankuai.erp.printlib.test;

public class PrintConstants {
    /**
     * 模板尺寸-58mm
     */
    public final static int PAPER_58MM = 58;

    /**
     * 模板尺寸-80mm
     */
    public final static int PAPER_80MM = 80;

}
