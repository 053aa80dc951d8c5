package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.e;

/**
 * A Boolean field named isDinner gets accessors isDinner() and setDinner(), so JavaBeans tooling
 * sees the property as "dinner", not "isDinner".
 */
public class BaseOrderTO {

    @e(a = "订单id", g = true)
    public String orderId;

    @e(a = "是否正餐", g = true)
    public boolean isDinner;

    @e(a = "订单号版本", g = true)
    public int orderVersion;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isDinner() {
        return isDinner;
    }

    public void setDinner(boolean dinner) {
        isDinner = dinner;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }
}
