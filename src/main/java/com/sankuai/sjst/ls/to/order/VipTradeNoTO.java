/*
 * Pairs an order's member data with a list of trade numbers; Lombok generates accessors, equals,
 * hashCode and toString.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * Vip流水号
 * 
 */
@Data
@ApiModel
public class VipTradeNoTO {

    @ApiModelProperty(value = "订单会员信息")
    private OrderVipTO orderVip;

    @ApiModelProperty(value = "流水号列表")
    private List<Long> tradeNos;

}
