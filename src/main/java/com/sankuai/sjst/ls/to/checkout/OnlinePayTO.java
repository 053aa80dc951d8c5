/*
 * Carries an online payment request for one order: its id, business type, version and payment
 * records. Lombok's @Builder replaces the default constructor, so instances come from the builder
 * or the generated all-args constructor.
 */
package com.sankuai.sjst.ls.to.checkout;

import com.sankuai.sjst.ls.to.order.OrderPayTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
@ApiModel
public class OnlinePayTO {

	@ApiModelProperty(value = "订单id")
	private String orderId;

	@ApiModelProperty(value = "业务类型")
	private int businessType;

	@ApiModelProperty(value = "订单版本")
	private int orderVersion;

	/**
	 * The builder leaves this null unless it is set.
	 */
	@ApiModelProperty(value = "支付信息")
	private List<OrderPayTO> orderPays;
}
