/*
 * Pairs an order's id and version with its invoice details; Lombok generates accessors, equality
 * and toString.
 */
package com.sankuai.sjst.ls.to.invoice;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
@ApiModel
public class InvoiceTO {

    public InvoiceTO() {
    }

    @ApiModelProperty(value = "订单id",required = true)
    private String orderId;

    /**
     * Primitive int, so an unset version is 0, not null.
     */
    @ApiModelProperty(value = "订单版本号")
    private int orderVersion;

    @ApiModelProperty(value = "发票信息")
    private OrderInvoiceTO orderInvoice;
}
