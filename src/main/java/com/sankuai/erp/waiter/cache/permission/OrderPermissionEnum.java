/*
 * Lists order-level permissions with an id, a Chinese description and a short name qualified under
 * an "Order" prefix.
 */
package com.sankuai.erp.waiter.cache.permission;

public enum OrderPermissionEnum {
    VIEW(1401, "查看", "View"),
    REFUND_MONEY(1402, "反结账", "RefundMoney"),
    BACK_ORDER(1403, "退单", "RefundOrder"),
    FREE_ORDER(1404, "免单", "FreeOrder"),
    PRE_ORDER(1405, "预定账单", "PreOrder"),
    CANCEL_ORDER(1406, "撤单", "BackOrder"),
    /**
     * CHECKOUT and CHANGE_MONEY use ids 1303 and 1302. These are also the ids of PAY and
     * NEGLECT_PAYMENTS in CheckoutPermissionEnum, so getId alone does not tell them apart.
     */
    CHECKOUT(1303,"撤单","Checkout"),
    CHANGE_MONEY(1302,"改价","ChangeMoney");
    private int id;
    private String description;
    private String name;

    OrderPermissionEnum(int id, String description, String name) {
        this.id = id;
        this.description = description;
        this.name = name;
    }

    public String getId() {
        return String.valueOf(id);
    }

    /**
     * @return 描述信息
     */
    public String getDescription() {
        return description;
    }
    //name的前缀

    private static final String PREFIX = "Order";
    /**
     * 权限的name
     * @return name
     */
    public String getName(){
        // For example, BACK_ORDER yields "Order.RefundOrder".
        return PREFIX+"."+name;
    }
}
