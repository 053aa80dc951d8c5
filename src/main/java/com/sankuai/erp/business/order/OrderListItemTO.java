/*
 * Holds what one row of an order list needs: the order header, its payments and the table name.
 * All three start null and are set independently.
 */
package com.sankuai.erp.business.order;

import java.io.Serializable;
import java.util.List;

public class OrderListItemTO implements Serializable {

    private OrderBaseTO orderBase;

    private List<OrderPayTO> orderPayList;

    /**
     * This is set separately from orderBase, and nothing here derives it from the header.
     */
    private String tableName;

    public OrderBaseTO getOrderBase() {
        return orderBase;
    }

    public void setOrderBase(OrderBaseTO orderBase) {
        this.orderBase = orderBase;
    }

    public List<OrderPayTO> getOrderPayList() {
        return orderPayList;
    }

    public void setOrderPayList(List<OrderPayTO> orderPayList) {
        this.orderPayList = orderPayList;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

}
