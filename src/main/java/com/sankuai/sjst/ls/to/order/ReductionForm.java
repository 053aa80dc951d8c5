package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ReductionForm {

    @ApiModelProperty(a="订单id")
    private String orderId;

    /**
     * Primitive int, so a missing version reads as 0, unlike the nullable Integer reductionPrice.
     */
    @ApiModelProperty(a="订单版本号")
    private int orderVersion;

    @ApiModelProperty(a="减免金额")
    private Integer reductionPrice;
}
