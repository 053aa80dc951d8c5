package com.sankuai.erp.printlib.core.print.instruction;

/**
 * TSPL 标签打印的字体与对齐方式
 */
public class TSPLPosSet {

    /**
     * 字体：正常、倍高、倍宽、倍高倍宽
     */
    public enum Font {
        DEFAULT,
        HEIGHT,
        WIDTH,
        HUGE
    }

    public enum Align {
        LEFT,
        CENTER
    }
}
