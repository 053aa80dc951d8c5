/*
 * Prepares the context and result before calculation. It copies the order id, dishes and campaigns
 * to the result and removes null entries from the context's dish, campaign and pay lists. Required
 * fields are validated, and the first missing one throws CalculateException carrying the object at
 * fault. Non-retreated dishes get their actual and total prices reset to zero, POS-sourced
 * campaigns get their reduction reset to zero, and each pay receives the order id.
 */
package com.sankuai.sjst.ls.order.calculate.handler;

import com.sankuai.sjst.ls.Logger;
import com.sankuai.sjst.ls.LogFactory;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateContext;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.common.CalculateException;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignSourceTypeEnum;
import com.sankuai.sjst.ls.common.util.ObjectUtils;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;
import com.sankuai.sjst.ls.to.order.OrderPayTO;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * @Description 订单初始化处理器
 */
public class OrderInitHandler extends AbstractDishHandler {

    private static Logger logger = LogFactory.getLogger();

    @Override
    public void calculate(OrderCalculateContext context, OrderCalculateResult result) {
        result.setOrderId(context.getOrderId());
        fillOrderDishes(context, result);
        fillOrderCampaigns(context, result);
        // Pays are checked last, so dish and campaign validation failures are raised before any
        // pay problem.
        checkOrderPays(context);
    }

    /**
     * 合法性校验
     *
     * @param context
     */
    private void checkOrderPays(OrderCalculateContext context) {
        List<OrderPayTO> orderPayList = context.getOrderPays();
        // A null or empty pay list is accepted without any checks.
        if (orderPayList == null || orderPayList.isEmpty()) {
            return;
        }
        Iterator<OrderPayTO> orderPayTOIterator = orderPayList.iterator();
        while (orderPayTOIterator.hasNext()) {
            //过滤掉异常数据中的null值
            OrderPayTO orderPayTo = orderPayTOIterator.next();
            if (orderPayTo == null) {
                // Removing through the iterator changes the context's own list, so later steps see
                // it without nulls, and it avoids ConcurrentModificationException.
                orderPayTOIterator.remove();
                continue;
            }
            orderPayTo.setOrderId(context.getOrderId());
            // Fields are checked in the order type, online, payed, payTypeId, and the first null
            // throws.
            checkPay(orderPayTo);
        }
    }

    /**
     * 合法性校验
     *
     * @param context
     * @param result
     * @throws CalculateException
     */
    private void fillOrderCampaigns(OrderCalculateContext context, OrderCalculateResult result) {
        List<OrderCampaignTO> orderCampaigns = context.getOrderCampaigns();
        // A null campaign list is replaced by an empty one. The result receives the same campaign
        // objects, so the order id and reduction changes below are visible through it.
        result.getOrderCampaigns().addAll(ObjectUtils.firstNonNull(context.getOrderCampaigns(), Collections.emptyList()));
        if (orderCampaigns == null || orderCampaigns.isEmpty()) {
            return;
        }
        Iterator<OrderCampaignTO> orderCampaignTOIterator = orderCampaigns.iterator();
        while (orderCampaignTOIterator.hasNext()) {
            //过滤掉异常数据中的null值
            OrderCampaignTO orderCampaign = orderCampaignTOIterator.next();
            if (orderCampaign == null) {
                orderCampaignTOIterator.remove();
                continue;
            }
            orderCampaign.setOrderId(context.getOrderId());
            // Source is checked before the == below, which unboxes it and would fail on null.
            checkCampaignSource(orderCampaign);
            if (CampaignSourceTypeEnum.SOURCE_POS.getCode() == orderCampaign.getSource()) {
                // POS campaigns start with no reduction. CampaignFullReduceHandler marks those
                // still at zero as invalid.
                orderCampaign.setReduceAmount(0);
            }
        }
    }


    private void fillOrderDishes(OrderCalculateContext context, OrderCalculateResult result) {
        List<OrderDishTO> orderDishes = context.getOrderDishes();
        // The result gets the same dish objects, so the resets below also show through the
        // result's list.
        result.getAllDishes().addAll(orderDishes);
        if (orderDishes.isEmpty()) {
            return;
        }

        Iterator<OrderDishTO> orderDishesIterator = orderDishes.iterator();
        while (orderDishesIterator.hasNext()) {
            //过滤掉异常数据中的null值
            OrderDishTO orderDish = orderDishesIterator.next();
            if (orderDish == null) {
                orderDishesIterator.remove();
                continue;
            }
            // Dishes for which isRetreat returns true are neither validated nor reset.
            if (isRetreat(orderDish)) {
                continue;
            }
            checkDish(orderDish);
            orderDish.setOrderId(context.getOrderId());
            // Needed for new combo individual dishes, which leave checkDish before
            // fillMemberPrice. For other dishes the member price is already set.
            orderDish.setMemberPrice(ObjectUtils.firstNonNull(orderDish.getMemberPrice(), orderDish.getPrice()));
            // Actual and total prices start at zero on every run of this handler.
            orderDish.setActualPrice(0);
            orderDish.setTotalPrice(0);
        }
    }


    /**
     * Type and count are required for every checked dish, and new combo individuals stop there.
     * Other dishes also need price and weight, then get a member price default and a weight-count
     * check.
     */
    private void checkDish(OrderDishTO orderDishTO) {
        checkType(orderDishTO);
        checkCount(orderDishTO);
        // 新版组合子菜品直接返回
        if (orderDishTO.isNewComboIndividual()) {
            return;
        }
        checkPrice(orderDishTO);
        checkWeight(orderDishTO);
        fillMemberPrice(orderDishTO);
        checkWeightCount(orderDishTO);
    }

    /**
     * 对于称重类菜品做数据校验
     *
     * @param orderDishTO
     */
    private void checkWeightCount(OrderDishTO orderDishTO) {
        // Only weighed dishes, where weight is true, must carry weightCount. Weight is already
        // non-null here because checkWeight ran first.
        if (orderDishTO.getWeightCount() == null && orderDishTO.getWeight() != null && orderDishTO.getWeight()) {
            logger.info("称重菜品weightCount为空 orderDishTO:{}", orderDishTO);
            throw new CalculateException("称重菜品weightCount为空 orderDishTO:{0}", orderDishTO);
        }
    }

    /**
     * 会员价为空时取原价
     *
     * @param orderDishTO
     */
    private void fillMemberPrice(OrderDishTO orderDishTO) {
        // Falls back to the base price. fillOrderDishes repeats this default for dishes that skip
        // this method.
        if (orderDishTO.getMemberPrice() == null) {
            logger.warn("菜品memberPrice为空 orderDishTO:{}", orderDishTO);
            orderDishTO.setMemberPrice(orderDishTO.getPrice());
        }
    }

    /**
     * 菜品合法性校验
     *
     * @param orderDishTO
     */
    private void checkCount(OrderDishTO orderDishTO) {
        // Count is required for every non-retreated dish, new combo individuals included.
        if (orderDishTO.getCount() == null) {
            logger.info("菜品count为空 orderDishTO:{}", orderDishTO);
            throw new CalculateException("菜品count为空 orderDishTO:{0}", orderDishTO);
        }
    }

    /**
     * 菜品合法性校验
     *
     * @param orderDishTO
     */
    private void checkWeight(OrderDishTO orderDishTO) {
        // A null weight is rejected for every non-combo dish, weighed or not.
        if (orderDishTO.getWeight() == null) {
            logger.info("菜品weight为空 orderDishTO:{}", orderDishTO);
            throw new CalculateException("菜品weight为空 orderDishTO:{0}", orderDishTO);
        }
    }

    /**
     * 菜品合法性校验
     *
     * @param orderDishTO
     */
    private void checkType(OrderDishTO orderDishTO) {
        if (orderDishTO.getType() == null) {
            logger.info("菜品type为空 orderDishTO:{}", orderDishTO);
            throw new CalculateException("菜品type为空 orderDishTO:{0}", orderDishTO);
        }
    }

    /**
     * 菜品合法性校验
     *
     * @param orderDishTO
     */
    private void checkPrice(OrderDishTO orderDishTO) {
        if (orderDishTO.getPrice() == null) {
            logger.info("菜品price为空 orderDishTO:{}", orderDishTO);
            throw new CalculateException("菜品price为空 orderDishTO:{0}", orderDishTO);
        }
    }

    /**
     * 合法性校验
     *
     * @param orderPayTO
     * @throws CalculateException
     */
    private void checkPay(OrderPayTO orderPayTO) {
        checkPayType(orderPayTO);
        checkPayOnline(orderPayTO);
        checkPayed(orderPayTO);
        checkPayTypeId(orderPayTO);
    }

    /**
     * 合法性校验
     *
     * @param orderPayTO
     * @throws CalculateException
     */
    private void checkPayType(OrderPayTO orderPayTO) {
        if (orderPayTO.getType() == null) {
            logger.info("支付的type为空 orderPayTO:{}", orderPayTO);
            throw new CalculateException("支付type为空 orderPayTO:{0}", orderPayTO);
        }
    }

    /**
     * 合法性校验
     *
     * @param orderPayTO
     */
    private void checkPayOnline(OrderPayTO orderPayTO) {
        // Online must be set because other steps read it as a boolean, as isExcludedPay in
        // ChangeOddmentHandler does.
        if (orderPayTO.getOnline() == null) {
            logger.info("支付的online为空 orderPayTO:{}", orderPayTO);
            throw new CalculateException("支付online为空 orderPayTO:{0}", orderPayTO);
        }
    }

    /**
     * 合法性校验
     *
     * @param orderPayTO
     * @throws CalculateException
     */
    private void checkPayed(OrderPayTO orderPayTO) {
        // Payed is summed as an int by ChangeOddmentHandler and OddmentHandler, so a null value is
        // rejected here.
        if (orderPayTO.getPayed() == null) {
            logger.info("支付的payed为空 orderPayTO:{}", orderPayTO);
            throw new CalculateException("支付payed为空 orderPayTO:{0}", orderPayTO);
        }
    }


    /**
     * 合法性校验
     *
     * @param orderPayTO
     * @throws CalculateException
     */
    private void checkPayTypeId(OrderPayTO orderPayTO) {
        // PayTypeId is compared with == against int codes in the oddment and change handlers,
        // which unboxes it.
        if (orderPayTO.getPayTypeId() == null) {
            logger.info("支付的payTypeId为空 orderPayTO:{}", orderPayTO);
            throw new CalculateException("支付payTypeId为空 orderPayTO:{0}", orderPayTO);
        }
    }

    /**
     * 合法性校验source
     *
     * @param orderCampaignTO
     */
    private void checkCampaignSource(OrderCampaignTO orderCampaignTO) {
        if (orderCampaignTO.getSource() == null) {
            logger.info("优惠source为空 orderCampaignTO:{}", orderCampaignTO);
            throw new CalculateException("优惠source为空 orderCampaignTO:{0}", orderCampaignTO);
        }
    }
}
