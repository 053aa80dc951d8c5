/*
 * Defines the automatic and manual order receive modes, each with an integer code.
 */
package com.sankuai.sjst.ls.to.dctrade;

/**
 * 接单模式
 */
public enum DcOrderReceiveMode {

    /**
     * 自动
     */
    AUTO(1),
    /**
     * 手动
     */
    MANUAL(2);

    private final int code;

    DcOrderReceiveMode(int code) {
        this.code = code;
    }

    /**
     * AUTO yields 1 and MANUAL yields 2.
     */
    public int getCode() {
        return this.code;

    }
}
