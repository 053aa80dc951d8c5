/*
 * Bundles what is stored after a checkout: the order id and version, whether the order is a dinner
 * order, the computed calculation result and any credit (debtor) records. Instances are built
 * through Lombok @Builder, with @Data accessors alongside.
 */
package com.sankuai.sjst.ls.to.checkout;

import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.to.order.OrderDebtorTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

import java.util.List;

/**
 * 存储传输对象
 * 
 */
@Data
@ApiModel
@Builder
public class DinnerCheckoutStorageTO {

    /**
     * 订单id
     */
    @ApiModelProperty(value = "订单id", required = true)
    public String orderId;

    /**
     * Primitive boolean, so it is false when the builder does not set it.
     */
    @ApiModelProperty(value = "是否正餐", required = true)
    public boolean isDinner;

    /**
     * 订单版本号
     */
    @ApiModelProperty(value = "订单版本")
    public int orderVersion;

    /**
     * 结单单保存结果
     */
    @ApiModelProperty(value = "结账结果", required = true)
    public OrderCalculateResult calculateResult;

    /**
     * 挂账记录
     */
    @ApiModelProperty(value = "挂账记录")
    public List<OrderDebtorTO> orderDebtors;
}
