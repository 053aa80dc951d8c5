/*
 * Data carrier for a held snack order: id, version and base info, plus optional dishes, campaigns,
 * payments and member data, with Lombok-generated accessors.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel
public class SnackHoldOrderTO {

    /**
     * required only marks the field in the generated API docs; nothing here checks it.
     */
    @ApiModelProperty(value= "订单id", required = true)
    private String orderId;

    /**
     * Primitive int, so an absent value reads as 0, not null.
     */
    @ApiModelProperty(value= "订单版本", required = true)
    private int orderVersion;

    @ApiModelProperty(value= "订单基本信息", required = true)
    private OrderBaseTO orderBase;

    @ApiModelProperty(value= "订单菜品")
    private List<OrderDishTO> orderDishes;

    @ApiModelProperty(value= "订单优惠")
    private List<OrderCampaignTO> orderCampaigns;

    @ApiModelProperty(value= "支付信息")
    private List<OrderPayTO> orderPays;

    @ApiModelProperty(value= "vip")
    private OrderVipTO orderVip;

}
