/*
 * Member logout request for an order and version.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Vip登出
 * 
 */
@Data
public class VipLoginOutForm {

    @ApiModelProperty(value = "订单id")
    private String orderId;

    @ApiModelProperty(value = "订单版本号")
    private int orderVersion;

    /**
     * Boxed, so it can be null besides true or false.
     */
    @ApiModelProperty(value = "是否强制退出")
    private Boolean force;

}
