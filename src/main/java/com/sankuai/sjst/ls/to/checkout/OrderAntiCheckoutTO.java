/*
 * Request parameters for reversing a completed checkout: the order id, marked required in the API
 * docs, and an optional reason.
 */
package com.sankuai.sjst.ls.to.checkout;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * Description: 反结账请求参数
 */
@Data
@ApiModel
public class OrderAntiCheckoutTO {
	/**
	 * Lombok still generates a getter and setter for this public field.
	 */
	@ApiModelProperty(value = "订单id", required = true)
	public String orderId;

	@ApiModelProperty(value = "反结账原因")
	private String reason;
}
