/*
 * Request body that applies a reduction amount to one version of an order, with Swagger field
 * descriptions.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ReductionForm {

    @ApiModelProperty(value="订单id")
    private String orderId;

    @ApiModelProperty(value="订单版本号")
    private int orderVersion;

    @ApiModelProperty(value="减免金额")
    private Integer reductionPrice;
}
