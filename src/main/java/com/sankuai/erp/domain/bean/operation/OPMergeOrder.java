/*
 * Groups what a merge of two orders involves: the source order with its table and dish list, and
 * the target order with its table and dish list. The object only carries these six references
 * between callers and performs no merging itself. Nothing is checked, so any part may be null, and
 * each list is stored as the very reference passed in.
 */
package com.sankuai.erp.domain.bean.operation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.dao.OrderBase;
import com.sankuai.erp.domain.dao.OrderDish;
import com.sankuai.erp.domain.dao.OrderTable;

import java.util.List;

public class OPMergeOrder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderBase fromOrder;
    private OrderTable fromTable;
    private List<OrderDish> fromOrderDishes;

    private OrderBase toOrder;
    private OrderTable toTable;
    private List<OrderDish> toOrderDishes;

    public OPMergeOrder() {
        // The constructor does nothing beyond the patch hook, so all six fields start null.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "7da16385b0835128e45b1abbabfb2cc1", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7da16385b0835128e45b1abbabfb2cc1", new Class[0], void.class);
        }
    }

    public OrderBase getFromOrder() {
        return fromOrder;
    }

    public void setFromOrder(OrderBase fromOrder) {
        this.fromOrder = fromOrder;
    }

    public OrderTable getFromTable() {
        return fromTable;
    }

    public void setFromTable(OrderTable fromTable) {
        this.fromTable = fromTable;
    }

    public List<OrderDish> getFromOrderDishes() {
        return fromOrderDishes;
    }

    /**
     * Stores the caller's list itself, so later changes made through either reference are seen by
     * both.
     */
    public void setFromOrderDishes(List<OrderDish> fromOrderDishes) {
        this.fromOrderDishes = fromOrderDishes;
    }

    public OrderBase getToOrder() {
        return toOrder;
    }

    public void setToOrder(OrderBase toOrder) {
        this.toOrder = toOrder;
    }

    public OrderTable getToTable() {
        return toTable;
    }

    public void setToTable(OrderTable toTable) {
        this.toTable = toTable;
    }

    public List<OrderDish> getToOrderDishes() {
        return toOrderDishes;
    }

    public void setToOrderDishes(List<OrderDish> toOrderDishes) {
        this.toOrderDishes = toOrderDishes;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c8295c9a58707f890bd1a4797daefad", new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c8295c9a58707f890bd1a4797daefad", new Class[0], String.class);
        }
        // Relies on the toString of OrderBase, OrderTable and each dish list; since List.toString
        // prints every element, the output grows with the number of dishes.
        return "OPMergeOrder{" +
                "fromOrder=" + fromOrder +
                ", fromTable=" + fromTable +
                ", fromOrderDishes=" + fromOrderDishes +
                ", toOrder=" + toOrder +
                ", toTable=" + toTable +
                ", toOrderDishes=" + toOrderDishes +
                '}';
    }
}
