package com.sankuai.erp.domain.bean.operation;

/**
 * The group an operation kind (OpType) belongs to; its code is the hundreds block of the kinds in
 * it (table 1xx gives 1, dish 2xx gives 2 ...).
 */
public enum OPCategory {
    TABLE(1, "桌台"),
    DISH(2, "菜品"),
    ORDER(3, "订单"),
    PAY(4, "支付"),
    PRINT(5, "打印"),
    SELL_OFF(6, "估清"),
    POI(8, "门店"),
    ACCOUNT(9, "账号");

    private final int code;
    private final String desc;

    OPCategory(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
