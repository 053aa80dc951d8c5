/*
 * Sums an order's non-retreated dishes in three ways: at original price, at the total price
 * already stored on each dish, and at member-or-original price. It then derives the receivable.
 * For Xiao Mei member orders it first settles the single order-level coupon against the
 * stored-total sum and recomputes the context's CRM reduction. For every order, that reduction is
 * then capped at the dish total before the receivable and member points are computed.
 */
package com.sankuai.sjst.ls.order.calculate.handler;

import com.sankuai.sjst.ls.Logger;
import com.sankuai.sjst.ls.LogFactory;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateContext;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.bo.crm.VipInfo;
import com.sankuai.sjst.ls.common.CalculateException;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignPreferenceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignStatusEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.VipVersionEnum;
import com.sankuai.sjst.ls.common.util.ObjectUtils;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.util.Collections;
import java.util.List;

public class AmountSummaryHandler extends AbstractDishHandler {
    private static Logger log = LogFactory.getLogger();

    @Override
    public void calculate(OrderCalculateContext context, OrderCalculateResult result) {
        int amount = 0;
        int dishAmount = 0;
        int memberAmount = 0;
        // A null dish list counts as empty, so all three sums stay 0.
        List<OrderDishTO> dishTOList = context.getOrderDishes() == null ?
                Collections.EMPTY_LIST : context.getOrderDishes();
        for (OrderDishTO item : dishTOList) {
            if (isRetreat(item)) {
                //退菜
                continue;
            }
            amount = amount + calcAmount(item, item.getPrice());
            // dishAmount reads the total already written on the dish, so it carries whatever
            // discounts earlier handlers stored in totalPrice.
            dishAmount = item.getTotalPrice() + dishAmount;
            memberAmount = calcAmount(item, getApplicablePrice(item)) + memberAmount;
        }
        result.setDishAmount(dishAmount);

        Integer version = context.getVipInfo() == null ? null : context.getVipInfo().version;
        //只对小美会员订单级整单优惠券进行计算
        if (version != null && version.equals(VipVersionEnum.XIAO_MEI.getCode())) {
            List<OrderCampaignTO> orderFullCoupon = context.getCampaignCategory().
                    getCrmCampaignByType(CampaignTargetTypeEnum.ORDER.getCode(), CampaignPreferenceTypeEnum.COUPON.
                            getCode());
            // The coupon threshold is checked against dishAmount, the stored totals, not the
            // original-price amount.
            applyFullCoupon(orderFullCoupon, context.getVipInfo(), dishAmount);
            //重新计算会员总优惠金额
            context.crmReductionPrice = context.campaignCategory.sumCrmReduceTotalPrice();
        }

        // The cap applies to every member version. For example, dishAmount 5000 with a CRM
        // reduction of 6000 lowers the reduction to 5000, giving a receivable of 0.
        context.crmReductionPrice = dishAmount > context.crmReductionPrice ?
                context.crmReductionPrice : dishAmount;
        //计算应收
        int receivable = Math.max(dishAmount - context.getCrmReductionPrice(), 0);
        result.setAmount(amount);
        result.setMemberAmount(memberAmount);
        result.setReceivable(receivable);
        //统计会员积分
        result.vipPointsCalc();
    }

    /**
     * 求所有非退菜的原价总和
     */
    public int sumListAmount(List<OrderDishTO> orderDishTOS) {
        // Same original-price sum as amount in calculate; the list must not be null.
        int amount = 0;
        for (OrderDishTO item : orderDishTOS) {
            if (isRetreat(item)) {
                continue;
            }

            amount = calcAmount(item, item.getPrice()) + amount;
        }
        return amount;
    }

    /**
     * 计算订单满优惠
     */
    private void applyFullCoupon(List<OrderCampaignTO> orderFullCoupon, VipInfo vipInfo, int amount) {
        //无可用优惠券或满减规则
        if (orderFullCoupon == null || orderFullCoupon.size() == 0
                || vipInfo == null || vipInfo.fullCouponRule == null) {
            return;
        }

        // Only one order coupon is allowed. Two or more are logged and raise CalculateException,
        // which aborts the calculation.
        if (orderFullCoupon.size() > 1) {
            log.info("会员使用的优惠券个数 {} 大于1", orderFullCoupon.size());
            throw new CalculateException("会员使用的优惠券个数 {0} 大于1", orderFullCoupon.size());
        }

        OrderCampaignTO fullCoupon = orderFullCoupon.get(0);
        // Below the threshold the coupon gives 0 and is marked PLACE_INVALID. Otherwise the
        // reduction is capped at the amount, and an earlier invalid mark is reset to PLACE. With
        // target 10000 and reduction 2000, amount 8000 gives 0 and invalid, while amount 12000
        // gives 2000.
        if (vipInfo.fullCouponRule.targetAmount > amount) {
            fullCoupon.setReduceAmount(0);
            fullCoupon.setStatus(CampaignStatusEnum.PLACE_INVALID.getCode());
        } else {
            fullCoupon.setReduceAmount(Math.min(vipInfo.fullCouponRule.reduction, amount));
            if (ObjectUtils.nullSafeEquals(fullCoupon.getStatus(), CampaignStatusEnum.PLACE_INVALID.getCode())) {
                fullCoupon.setStatus(CampaignStatusEnum.PLACE.getCode());
            }
        }
    }
}
