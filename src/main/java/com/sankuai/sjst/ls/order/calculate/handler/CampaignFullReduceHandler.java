/*
 * Applies an order-level full-reduction campaign to the order amount. It then marks each
 * POS-sourced campaign valid or invalid by whether it carries a non-zero reduction. The
 * full-reduce campaign object in the context is updated in place with the reduction, and the
 * result's receivable and order discount total are replaced.
 */
package com.sankuai.sjst.ls.order.calculate.handler;

import com.sankuai.sjst.ls.bo.calculate.OrderCalculateContext;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.common.CalculateException;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignSourceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignStatusEnum;
import com.sankuai.sjst.ls.common.util.ObjectUtils;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

/**
 * @Description 整单满减优惠处理器
 */
public class CampaignFullReduceHandler extends AbstractDishHandler {

    @Override
    public void calculate(OrderCalculateContext context, OrderCalculateResult result) throws CalculateException {
        if (context.getCampaignCategory().getCanUseFullReduce()
                && context.getCampaignCategory().getFullReduceOrderRule() != null) {
            // The reduction is computed from the result's amount, not its current receivable, so
            // any receivable set before this point is overwritten here.
            int receivable = result.getAmount();
            Integer reducedPrice = context.getCampaignCategory().getFullReduceOrderRule().getReductionPrice(receivable);
            OrderCampaignTO fullReduceCampaignTO = context.getCampaignCategory().getFullReduce();
            fullReduceCampaignTO.setPreferenceValue(reducedPrice);
            fullReduceCampaignTO.setReduceAmount(reducedPrice);
            result.setReceivable(Math.max(receivable - reducedPrice, 0));
            result.setOrderDiscountTotalPrice(reducedPrice);
        }
        // OrderInitHandler resets reduceAmount to 0 for POS campaigns. A PLACE campaign still at
        // zero is switched to PLACE_INVALID, and a PLACE_INVALID one that now carries a reduction
        // goes back to PLACE. Other statuses and non-POS campaigns are left as they are.
        for (OrderCampaignTO orderCampaignTO : context.orderCampaigns) {
            if (orderCampaignTO.getSource().equals(CampaignSourceTypeEnum.SOURCE_POS.getCode())) {
                //减免为0的默认设置为无效优惠
                if (orderCampaignTO.getReduceAmount() == 0 && ObjectUtils.nullSafeEquals(orderCampaignTO.getStatus(), CampaignStatusEnum.PLACE.getCode())) {
                    orderCampaignTO.setStatus(CampaignStatusEnum.PLACE_INVALID.getCode());
                } else if (orderCampaignTO.getReduceAmount() != 0 && ObjectUtils.nullSafeEquals(orderCampaignTO.getStatus(), CampaignStatusEnum.PLACE_INVALID.getCode())) {
                    orderCampaignTO.setStatus(CampaignStatusEnum.PLACE.getCode());
                }
            }
        }
    }
}
