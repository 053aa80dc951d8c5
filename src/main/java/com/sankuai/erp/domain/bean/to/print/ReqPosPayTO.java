/*
 * Carries the order id and the cashier for a POS payment slip request. orderId stays null and
 * cashier stays 0 until their setters are called.
 */
package com.sankuai.erp.domain.bean.to.print;

/**
 * @Description POS收款单传输类，简单对象，数据载体
 */

public class ReqPosPayTO {
    private String orderId;

    private int cashier;

    public ReqPosPayTO() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getCashier() {
        return cashier;
    }

    public void setCashier(int cashier) {
        this.cashier = cashier;
    }
}
