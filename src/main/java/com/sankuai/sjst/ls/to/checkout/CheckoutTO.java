/*
 * Carries the inputs for settling one order at checkout: the order id and version, payments, the
 * credit (debtor) record, dishes, order-level campaigns, base order data, member info, and
 * member-program rules for points, full-reduction coupons, dish coupons and order discounts.
 * Lombok @Data supplies accessors and equality, and the Swagger annotations describe each field
 * for the API docs. When Gson reads the dish list, it accepts either "orderDishes" or
 * "calculatedOrderDishList" as the JSON key. DinnerCheckoutTO extends this class without adding
 * fields.
 */
package com.sankuai.sjst.ls.to.checkout;

import com.google.gson.annotations.SerializedName;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignBaseBO;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRule;
import com.sankuai.sjst.ls.bo.crm.DishCouponRule;
import com.sankuai.sjst.ls.bo.crm.FullCouponRule;
import com.sankuai.sjst.ls.bo.crm.PointRule;
import com.sankuai.sjst.ls.to.order.OrderBaseTO;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDebtorTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;
import com.sankuai.sjst.ls.to.order.OrderPayTO;
import com.sankuai.sjst.ls.to.order.OrderVipTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 结价应用参数
 * 
 */
@Data
@ApiModel
public class CheckoutTO {

    /**
     * 订单id
     */
    @ApiModelProperty(value = "订单id", required = true)
    private String orderId;

    /**
     * Primitive int, so it reads as 0 rather than null when not supplied; the API docs show
     * 2090000 as an example.
     */
    @ApiModelProperty(value = "订单版本号", example = "2090000")
    private int orderVersion;

    /**
     * Payment records applied to the order, one OrderPayTO per entry.
     */
    @ApiModelProperty(value = "支付方式")
    private List<OrderPayTO> orderPays;
    /**
     * 挂账记录
     */
    @ApiModelProperty(value = "挂账信息")
    private OrderDebtorTO orderDebtor;

    /**
     * 订单菜品列表
     */
    @SerializedName(alternate = "calculatedOrderDishList", value = "orderDishes")
    @ApiModelProperty(value = "订单菜品")
    private List<OrderDishTO> orderDishes;

    /**
     * Campaigns or discounts applied to the order.
     */
    @ApiModelProperty(value = "订单优惠")
    private List<OrderCampaignTO> orderCampaigns;

    /**
     * Other order details beyond the id and version above.
     */
    @ApiModelProperty(value = "订单相关信息")
    private OrderBaseTO orderBase;

    /**
     * 会员信息
     */
    @ApiModelProperty(value = "会员信息")
    private OrderVipTO orderVip;

    /**
     * 小美折扣规则
     */
    @ApiModelProperty(value = "小美折扣规则")
    @Deprecated
    private CampaignBaseBO crmCampaignRule;

    /**
     * 小美积分规则
     */
    @ApiModelProperty(value = "小美积分规则")
    private PointRule vipPointRule;

    /**
     * 小美满减优惠券规则
     */
    @ApiModelProperty(value = "小美满减优惠券规则")
    private FullCouponRule vipFullCouponRule;

    /**
     * 小美菜品优惠券规则
     */
    @ApiModelProperty(value = "小美菜品优惠券规则")
    private List<DishCouponRule> vipDishCouponRules;

    /**
     * 小美订单折扣规则
     */
    @ApiModelProperty(value = "小美订单折扣规则")
    private OrderDiscountRule vipOrderDiscountRule;
}
