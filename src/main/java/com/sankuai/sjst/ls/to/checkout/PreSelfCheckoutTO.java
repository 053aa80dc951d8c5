/*
 * Holds the data for a self-service checkout: cloud and local order ids, payment records, member,
 * applied campaigns and SKUs excluded from discounts. Lombok @Data generates accessors, equals and
 * hashCode.
 */
package com.sankuai.sjst.ls.to.checkout;

import com.sankuai.sjst.ls.to.order.DcOrderCampaignTO;
import com.sankuai.sjst.ls.to.order.DcVipTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 自助结账信息的实体对象
 */
@Data
@ApiModel
public class PreSelfCheckoutTO {

	/**
	 * Boxed Long, so it stays null when not supplied.
	 */
	@ApiModelProperty(value = "云端订单id")
	private Long orderId;

	@ApiModelProperty(value = "本地订单Id")
	private String localId;

	@ApiModelProperty(value = "自助结账支付记录")
	private List<SelfCheckoutPayTO> selfCheckoutPays;

	@ApiModelProperty(value = "自助结账会员信息")
	private DcVipTO vip;

	@ApiModelProperty(value = "自助结账优惠信息")
	private List<DcOrderCampaignTO> campaigns;

	/**
	 * Integer SKU ids that discounts are not applied to.
	 */
	@ApiModelProperty(value = "不享受折扣的菜品")
	private List<Integer> excludeSkus;
}
