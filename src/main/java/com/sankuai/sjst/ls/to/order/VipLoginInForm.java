/*
 * Member login request: order id, order version and member data, with accessors generated by
 * Lombok.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Vip登录
 * 
 */
@Data
public class VipLoginInForm {


    @ApiModelProperty(value = "订单id")
    private String orderId;

    @ApiModelProperty(value = "订单版本号")
    private int orderVersion;

    @ApiModelProperty(value = "减免金额")
    private OrderVipTO orderVip;
}
