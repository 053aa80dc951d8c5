/*
 * Defines the checkout permissions, ids 1301 to 1305, each with a Chinese label and a key. The id
 * is exposed as a string, and the key is qualified with the "CheckOut" prefix.
 */
package com.sankuai.erp.domain.permission;

public enum  CheckoutPermissionEnum {
    DISCOUNT(1301, "折扣", "Discount"),
    NEGLECT_PAYMENTS(1302,"减免","NeglectPayments"),
    PAY(1303,"结账","Pay"),
    DEBTOR_PAY(1304,"挂账","DebtorPay"),
    OPEN_MONEYBOX(1305,"开钱箱","OpenMoneyBox"),
    ;

    private static final String PREFIX = "CheckOut";

    private int id;

    private String description;

    private String name;


    private CheckoutPermissionEnum(int id, String description,String name){
        this.id = id;
        this.description = description;
        this.name = name;
    }

    /**
     * Converts the int id to its decimal text, so PAY gives "1301".
     */
    public String getId() {
        return String.valueOf(id);
    }

    public String getDescription() {
        return description;
    }

    /**
     * Builds the qualified key from the prefix, so PAY gives "CheckOut.Pay".
     */
    public String getName() {
        return PREFIX+"."+name;
    }
}
