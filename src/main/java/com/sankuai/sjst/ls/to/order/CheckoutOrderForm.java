/*
 * Carries the checkout request: the order's id and version, its payments, debt record, base data,
 * dishes and campaigns, plus member details and the member discount, point, coupon and order
 * discount rules; Lombok @Data generates getters, setters, equals, hashCode and toString.
 */
package com.sankuai.sjst.ls.to.order;

import com.sankuai.sjst.ls.bo.campaign.config.CampaignBaseBO;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRule;
import com.sankuai.sjst.ls.bo.crm.DishCouponRule;
import com.sankuai.sjst.ls.bo.crm.FullCouponRule;
import com.sankuai.sjst.ls.bo.crm.PointRule;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

/**
 * @Description 结账入参
 */
@Data
public class CheckoutOrderForm {

    @ApiModelProperty(value = "订单id")
    private String orderId;

    /**
     * A primitive int, so it reads as 0 when the request omits it.
     */
    @ApiModelProperty(value = "订单版本号")
    private int orderVersion;

    @ApiModelProperty(value = "支付方式")
    private List<OrderPayTO> orderPays;

    @ApiModelProperty(value = "挂账信息")
    private OrderDebtorTO orderDebtor;

    @ApiModelProperty(value = "订单相关信息")
    private OrderBaseTO orderBase;

    @ApiModelProperty(value = "订单菜品")
    private List<OrderDishTO> orderDishes;

    @ApiModelProperty(value = "订单优惠")
    private List<OrderCampaignTO> orderCampaigns;

    @ApiModelProperty(value = "会员信息")
    private OrderVipTO orderVip;

    @ApiModelProperty(value = "小美折扣规则")
    private CampaignBaseBO crmCampaignRule;

    @ApiModelProperty(value = "小美积分规则")
    private PointRule vipPointRule;

    @ApiModelProperty(value = "小美满减优惠券规则")
    private FullCouponRule vipFullCouponRule;

    /**
     * A list, unlike the single full-reduction coupon rule, so several dish coupon rules can be
     * sent together.
     */
    @ApiModelProperty(value = "小美菜品优惠券规则")
    private List<DishCouponRule> vipDishCouponRules;

    @ApiModelProperty(value = "小美订单折扣规则")
    private OrderDiscountRule vipOrderDiscountRule;
}
