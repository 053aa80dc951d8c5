/*
 * Extends OrderDishTO with a display name held in its own private field, read and written through
 * a getter and setter.
 */
package com.sankuai.erp.waiter.dish.confirm.bean;

import com.sankuai.erp.domain.bean.to.dish.OrderDishTO;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class OrderDishActionBean extends OrderDishTO {

    public OrderDishActionBean() {
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
