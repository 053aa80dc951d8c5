/*
 * Request body for printing a pre-payment bill, naming the order, its business type and version,
 * whether to print on the main POS, and an optional checkout calculation result.
 */
package com.sankuai.sjst.ls.to.print;

import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel
public class PrintPrePayTO {

    @ApiModelProperty(value = "订单id", required = true)
    private String orderId;

    @ApiModelProperty(value = "业务类型", required = true)
    private int businessType;

    @ApiModelProperty(value = "订单版本号")
    private int orderVersion;

    @ApiModelProperty(value = "是否在主pos打印", required = true)
    private boolean printOnMaster;

    @ApiModelProperty(value = "结账结算结果")
    private OrderCalculateResult calculateResult;



}
