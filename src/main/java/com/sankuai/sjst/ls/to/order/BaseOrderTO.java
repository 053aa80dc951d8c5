/*
 * Plain order descriptor carrying an order id, a dinner flag and an order version, with public
 * fields plus matching getters and setters; the Swagger annotations mark all three as required in
 * the generated API description.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModelProperty;

public class BaseOrderTO {

    @ApiModelProperty(value = "订单id", required = true)
    public String orderId;

    @ApiModelProperty(value = "是否正餐", required = true)
    public boolean isDinner;

    @ApiModelProperty(value = "订单号版本", required = true)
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

    /**
     * The setter is named setDinner and pairs with the getter isDinner, so bean tooling sees a
     * property called dinner, not isDinner.
     */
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
