/*
 * Groups the three parts of one order: base information, dish lines (each a DcOrderDishItemTO
 * whose kind marks it normal or combo), and the bill, as plain fields that stay null until set.
 */
package com.sankuai.erp.domain.bean.to.order;

import java.util.List;

/**
 * 远程订单信息
 */
public class DcOrderTO {

    private DcOrderBaseTO orderBase;  //订单基础信息
    private List<DcOrderDishItemTO> dishes; //订单对应菜品
    private DcBillTO bill; //订单账单

    public DcOrderBaseTO getOrderBase() {
        return orderBase;
    }

    public void setOrderBase(DcOrderBaseTO orderBase) {
        this.orderBase = orderBase;
    }

    public List<DcOrderDishItemTO> getDishes() {
        return dishes;
    }

    public void setDishes(List<DcOrderDishItemTO> dishes) {
        this.dishes = dishes;
    }

    public DcBillTO getBill() {
        return bill;
    }

    public void setBill(DcBillTO bill) {
        this.bill = bill;
    }
}
