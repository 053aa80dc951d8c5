/*
 * Request body for removing one payment from an order, identified by order id and version, payment
 * type and trade serial number.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

/**
 * The number fields are primitives, so when a value is absent they read as 0, not null.
 */
@Data
@ToString
@ApiModel
public class PayDeleteTO {

    /**
     * 订单id
     */
    @ApiModelProperty(value = "订单id")
    private String orderId;

    /**
     * 订单版本号
     */
    @ApiModelProperty(value = "订单版本")
    private int orderVersion;

    /**
     * 支付类型
     */
    @ApiModelProperty(value = "支付类型")
    private int payTypeId;

    /**
     * 交易流水
     */
    @ApiModelProperty(value = "交易流水")
    private long tradeNo;
}
