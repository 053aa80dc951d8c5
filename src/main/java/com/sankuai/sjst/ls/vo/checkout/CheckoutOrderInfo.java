/*
 * Describes an order for checkout through public fields read and written directly, since the class
 * has no Lombok accessors.
 */
package com.sankuai.sjst.ls.vo.checkout;

import io.swagger.annotations.ApiModelProperty;

/**
 * 订单信息
 */
@io.swagger.annotations.ApiModel
public class CheckoutOrderInfo {
    @ApiModelProperty(value = "订单id")
    public String  orderId;
    @ApiModelProperty(value = "业务类型")
    public int     businessType;
    @ApiModelProperty(value = "订单类型")
    public int     orderType;
    @ApiModelProperty(value = "桌台名称")
    public String  tableName;
    @ApiModelProperty(value = "桌台号")
    public int     tableNo;
}
