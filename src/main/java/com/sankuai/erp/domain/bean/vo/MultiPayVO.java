/*
 * Mutable payment totals, exposed both as public fields and through getters and setters. Nothing
 * here derives one value from another.
 */
package com.sankuai.erp.domain.bean.vo;

public class MultiPayVO {
    public int amount;

    /**
     * 应收
     */
    public int receivable;

    /**
     * 实收
     */
    public int payed;

    /**
     * Only callers set this value; nothing in this class relates it to payed or receivable.
     */
    public int diffPayed;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getReceivable() {
        return receivable;
    }

    public void setReceivable(int receivable) {
        this.receivable = receivable;
    }

    public int getPayed() {
        return payed;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public int getDiffPayed() {
        return diffPayed;
    }

    public void setDiffPayed(int diffPayed) {
        this.diffPayed = diffPayed;
    }

    /**
     * diffPayed is left out of this text.
     */
    @Override
    public String toString() {
        return "MultiPayVO{" +
                "amount=" + amount +
                ", receivable=" + receivable +
                ", payed=" + payed +
                '}';
    }
}
