/*
 * Holds a priced line with an amount, unit and remark on top of the key/value properties of
 * PropertyMap, and lets the amount be snapshotted and rolled back. Call saveAmount() before
 * changing the amount and restoreAmount() to undo the change.
 */
package com.sankuai.erp.waiter.dish.menu.data;

public class PricedItemData extends PropertyMap {
    public String remark;
    public double amount;
    public String unit;

    // value kept by saveAmount() and put back by restoreAmount()
    private double savedAmount;

    public PricedItemData() {
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Overwrites any earlier snapshot, so only the most recent save can be restored.
     */
    public void saveAmount() {
        savedAmount = amount;
    }

    public void restoreAmount() {
        amount = savedAmount;
    }

    public double getSavedAmount() {
        return savedAmount;
    }

    public double getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public MenuItem2 newInstance() {
        return new PricedItemData();
    }

    @Override
    public MenuItem2 copy() {
        // The cast needs super.copy() to return a PricedItemData; newInstance() is overridden here
        // to supply one. The snapshot is copied too, so a copy can still roll back to the
        // original's saved amount.
        PricedItemData item = (PricedItemData) super.copy();
        item.amount = amount;
        item.savedAmount = savedAmount;
        item.remark = remark;
        item.unit = unit;
        return item;
    }
}
