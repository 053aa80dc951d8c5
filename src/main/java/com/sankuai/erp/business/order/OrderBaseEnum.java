/*
 * Enumerates order status codes and business types in one enum, each constant pairing a label with
 * a number.
 */
package com.sankuai.erp.business.order;

public enum OrderBaseEnum {
    STATUS_CREATE_ORDER("创建订单", 100),
    STATUS_PLACE_ORDER("下单", 200),
    STATUS_PAY_BILL("结账", 300),
    STATUS_ANTI_CHECKOUT("反结账", 400),
    STATUS_CHARGE_BACK("退单", 500),
    STATUS_CHARGE_CANCELED("撤单", 600),


    BUSINESS_SNACK("快餐", 1),
    BUSINESS_DINNER("正餐", 2);


    private String name;
    private int num;

    OrderBaseEnum(String name, int num) {
        this.name = name;
        this.num = num;
    }

    /**
     * The stored number is not ordinal(): STATUS_PAY_BILL has ordinal 2, but getNum returns 300.
     */
    public int getNum() {
        return num;
    }
}
