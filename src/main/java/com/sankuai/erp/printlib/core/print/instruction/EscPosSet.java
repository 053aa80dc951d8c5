package com.sankuai.erp.printlib.core.print.instruction;

/**
 * ESC/POS 字体与对齐方式的取值集合，PrintContext 在其上保存每行字符数
 */
public class EscPosSet {

    /**
     * 字体：正常、加粗、倍高、倍宽、倍高倍宽及其加粗形式，CUSTOM 为 GS ! 自定义字号
     */
    public enum Font {
        DEFAULT,
        EMPHASIZED,
        DH,
        DH_EMPHASIZED,
        DW,
        DW_EMPHASIZED,
        DWDH,
        DWDH_EMPHASIZED,
        CUSTOM
    }

    public enum Align {
        LEFT,
        CENTER,
        RIGHT
    }
}
