/*
 * Describes one self-checkout payment: its amount, payment type code and transaction serial
 * number.
 */
package com.sankuai.sjst.ls.to.checkout;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 自助结账支付记录
 */
@Data
@ApiModel
public class SelfCheckoutPayTO {

	/**
	 * Amount in fen, so 1250 means 12.50 yuan.
	 */
	@ApiModelProperty(value = "支付金额 单位:分")
	private Integer payed;

	@ApiModelProperty(value = "支付类型 1: 微信, 2: 支付宝")
	private Integer payType;

	@ApiModelProperty(value = "支付流水号")
	private String tradeNo;

}
