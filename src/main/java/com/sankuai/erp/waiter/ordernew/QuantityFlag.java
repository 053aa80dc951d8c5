/*
 * Holds a quantity together with a checked flag as public, mutable fields.
 */
package com.sankuai.erp.waiter.ordernew;

public class QuantityFlag {
    public int quantity;
    public boolean checked;


    public QuantityFlag(int quantity, boolean checked) {
        this.quantity = quantity;
        this.checked = checked;
    }

}
