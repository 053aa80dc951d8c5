/*
 * Bundles one order edit into a single object: payments, debt, dishes, campaigns, base info and
 * member info, keyed by order id and version; @Deprecated makes compilers warn on new uses.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 订单修改TO
 */
@ApiModel
@Deprecated
@Data
public class OrderUpdateTO {

    @ApiModelProperty(value = "订单id")
    private String orderId;

    /**
     * A primitive int with no Swagger label, so it reads 0 when never set.
     */
    private int orderVersion;

    @ApiModelProperty(value = "支付方式")
    private List<OrderPayTO> orderPays;

    @ApiModelProperty(value = "挂账信息")
    private OrderDebtorTO orderDebtor;

    @ApiModelProperty(value = "订单菜品")
    private List<OrderDishTO> orderDishes;

    @ApiModelProperty(value = "订单优惠")
    private List<OrderCampaignTO> orderCampaigns;

    @ApiModelProperty(value = "订单相关信息")
    private OrderBaseTO orderBase;

    @ApiModelProperty(value = "会员信息")
    private OrderVipTO orderVip;

}
