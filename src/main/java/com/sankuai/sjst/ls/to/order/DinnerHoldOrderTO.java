/*
 * Carries a dine-in order's dishes, discounts and remark for a hold request, keyed by order id and
 * version, as a Swagger-documented Lombok @Data bean.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel
@Data
public class DinnerHoldOrderTO {

    @ApiModelProperty(value = "订单id",required = true)
    private String orderId;

    /**
     * This is a primitive int, so a missing value reads as 0, not null.
     */
    @ApiModelProperty(value = "订单版本",required = true)
    private int orderVersion;

    @ApiModelProperty(value = "订单菜品")
    private List<OrderDishTO> orderDishes;

    @ApiModelProperty(value = "订单优惠")
    private List<OrderCampaignTO> orderCampaigns;

    @ApiModelProperty(value = "订单备注")
    private String comment;
}
