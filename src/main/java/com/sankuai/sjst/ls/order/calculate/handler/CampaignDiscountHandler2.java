package com.sankuai.sjst.ls.order.calculate.handler;

import com.sankuai.sjst.ls.bo.calculate.CampaignCategory;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateContext;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRule;
import com.sankuai.sjst.ls.common.CalculateException;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignPreferenceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.VipVersionEnum;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 小美会员优惠: the member price, the member discount and the point rule of a version-1 member
 * (the counterpart of CrmReductionHandler, which serves the other versions). The member price and
 * the member discount become CRM reductions of the order, recorded on their campaigns and in the
 * XiaoMei result; the point campaigns and rule are handed to the result for the point deduction.
 */
public class CampaignDiscountHandler2 extends AbstractDishHandler {

    @Override
    public void calculate(OrderCalculateContext context, OrderCalculateResult result) throws CalculateException {
        Integer version = context.getVipInfo() == null ? null : context.getVipInfo().version;
        if (version == null || version != VipVersionEnum.XIAO_MEI.getCode()) {
            return;
        }
        CampaignCategory campaignCategory = context.getCampaignCategory();
        OrderCalculateResult.XiaoMeiCalculateResult xiaoMei = result.getXiaoMeiCalculateResult();
        xiaoMei.pointRule = context.getVipInfo().pointRule;
        List<OrderCampaignTO> pointCampaigns = campaignCategory.getCrmCampaignByType(
                CampaignTargetTypeEnum.ORDER.getCode(), CampaignPreferenceTypeEnum.POINT.getCode());
        xiaoMei.pointCampaigns = pointCampaigns == null ? new ArrayList<OrderCampaignTO>() : pointCampaigns;

        List<OrderDishTO> dishes = context.getOrderDishes();
        if (dishes == null || dishes.isEmpty()) {
            return;
        }
        //会员价
        OrderCampaignTO memberPrice = campaignCategory.getCrmMemberPrice();
        if (memberPrice != null) {
            int reduction = 0;
            for (OrderDishTO dish : dishes) {
                if (isRetreat(dish)) {
                    continue;
                }
                reduction += calcAmount(dish, dish.getPrice()) - calcAmount(dish, getApplicablePrice(dish));
            }
            memberPrice.setReduceAmount(reduction);
            xiaoMei.memberReductionPrice = reduction;
            campaignCategory.getCrmCampaign().add(memberPrice);
        }
        //会员折扣: 优惠范围内菜品的 (会员价) 金额按折扣值减免
        OrderCampaignTO orderDiscount = campaignCategory.getCrmOrderDiscount();
        OrderDiscountRule rule = campaignCategory.getVipOrderDiscountRule();
        if (orderDiscount != null && rule != null) {
            int reduction = 0;
            for (OrderDishTO dish : dishes) {
                if (isRetreat(dish) || isComboDish(dish) || !rule.isPreferenceDish(dish)) {
                    continue;
                }
                int dishAmount = calcAmount(dish, getApplicablePrice(dish));
                reduction += dishAmount - Math.round(rule.getPreferenceValue() * (float) dishAmount / 100);
            }
            orderDiscount.setPreferenceValue(rule.getPreferenceValue());
            orderDiscount.setReduceAmount(reduction);
            xiaoMei.discountReductionPrice = reduction;
            campaignCategory.getCrmCampaign().add(orderDiscount);
        }
        context.crmReductionPrice = campaignCategory.sumCrmReduceTotalPrice();
    }
}
