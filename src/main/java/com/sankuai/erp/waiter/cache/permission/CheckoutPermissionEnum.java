/*
 * Lists checkout permissions, each with a numeric id, a Chinese description and a short name. The
 * id is exposed as a string, and the name is qualified by a fixed prefix.
 */
package com.sankuai.erp.waiter.cache.permission;

public enum  CheckoutPermissionEnum {
    DISCOUNT(1301, "折扣", "Discount"),
    NEGLECT_PAYMENTS(1302, "减免", "NeglectPayments"),
    PAY(1303, "结账", "Pay"),
    HANG_PAY(1304, "挂账", "HangPay"),
    OPEN_MONEYBOX(1305,"开钱箱", "OpenMoneyBox");

    private  int id;
    private  String description;
    private  String name;

    CheckoutPermissionEnum(int id, String description, String name) {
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

    private static final String PREFIX = "CheckOut";
    /**
     * 权限的name
     * @return name
     */
    public String getName(){
        // For example, PAY yields "CheckOut.Pay", and its getId returns "1303".
        return PREFIX+"."+name;
    }
}
