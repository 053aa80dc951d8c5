package com.sankuai.erp.waiter.checkoutnew.print;

/**
 * 会员小票的打印动作, sent as PrintVIPBean.action: 1 打印, 2 补打.
 */
public enum PrintAction {
    PRINT(1),
    REPRINT(2);

    private final int code;

    PrintAction(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
