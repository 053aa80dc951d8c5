package com.sankuai.erp.waiter.scanorder.constant;

/**
 * 扫码订单中菜品的种类：单品，或带多个 sku 的组合菜
 */
public enum DishKindEnum {
    Single(1),
    Combo(2);

    private final int value;

    DishKindEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
