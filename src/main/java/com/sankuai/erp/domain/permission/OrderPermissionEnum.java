/*
 * Defines the order-related permissions, ids 1401 to 1406, each with a Chinese label and a key
 * qualified by the "Order" prefix.
 */
package com.sankuai.erp.domain.permission;

public enum OrderPermissionEnum {
    VIEW(1401, "查看","View"),
    REFUND_MONEY(1402, "反结账","RefundMoney"),
    BACK_ORDER(1403, "退单","RefundOrder"),
    FREE_ORDER(1404, "免单","FreeOrder"),
    PRE_ORDER(1405, "预定账单","PreOrder"),
    CANCEL_ORDER(1406, "撤单","BackOrder")
    ;

    private static final String PREFIX = "Order";

    private int id;

    private String description;

    private String name;


    private OrderPermissionEnum(int id,String description,String name){
        this.id = id;
        this.description = description;
        this.name = name;
    }

    public String getId() {
        return String.valueOf(id);
    }

    public String getDescription() {
        return description;
    }

    /**
     * The key comes from the name field, not from the constant name. BACK_ORDER yields
     * "Order.RefundOrder" and CANCEL_ORDER yields "Order.BackOrder".
     */
    public String getName() {
        return PREFIX+"."+name;
    }

}
