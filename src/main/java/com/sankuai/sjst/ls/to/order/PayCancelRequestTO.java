/*
 * Request body for cancelling payment on an order, naming the order, its version and the online
 * refunds to issue.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.ToString;

import java.util.List;

@Data
@ApiModel
@ToString
public class PayCancelRequestTO {
    /**
     * 订单id
     */
    private String orderId;

    /**
     * 订单版本号
     */
    private int orderVersion;

    /**
     * 退款请求
     */
    private List<OrderOnlineRefundTO> orderOnlineRefundTOs;
}
