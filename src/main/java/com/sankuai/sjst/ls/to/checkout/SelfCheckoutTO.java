/*
 * Self-checkout request that identifies the order only by its local id string.
 */
package com.sankuai.sjst.ls.to.checkout;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 自助结账的实体对象
 */
@Data
@ApiModel
public class SelfCheckoutTO {

	@ApiModelProperty(value = "订单Id")
	private String localId;
}
