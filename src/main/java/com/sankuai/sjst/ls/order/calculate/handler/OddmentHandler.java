/*
 * Computes the order's oddment under the configured mode. This includes cash-only modes, which
 * apply only when every pay is cashier and the cash paid fits the rounded amount. Before the real
 * calculation, two simulations run on the shared context. The first replaces the pays with one
 * cashier pay and records cash-only figures on the result. The second sets every cashier pay to
 * the dish total and stores the all-cash receivable that isOddmentApplicable later compares
 * against. Each simulation swaps context.orderPays and then sets it to copies taken beforehand.
 * The final oddment and the receivable, floored at zero, go to the result.
 */
package com.sankuai.sjst.ls.order.calculate.handler;

import com.sankuai.sjst.ls.Logger;
import com.sankuai.sjst.ls.LogFactory;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateContext;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.common.constant.config.OddmentEnum;
import com.sankuai.sjst.ls.common.enums.ClientTypeEnum;
import com.sankuai.sjst.ls.common.enums.PayTypeEnum;
import com.sankuai.sjst.ls.common.util.CollectionUtils;
import com.sankuai.sjst.ls.common.util.StringUtils;
import com.sankuai.sjst.ls.order.calculate.CalculateManager;
import com.sankuai.sjst.ls.to.order.OrderPayTO;
import com.sankuai.sjst.ls.to.order.sys.OrderedClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 抹零计算
 */
public class OddmentHandler extends AbstractDishHandler {
    private static Logger logger = LogFactory.getLogger();

    @Override
    public void calculate(OrderCalculateContext context, OrderCalculateResult result) {
        // With no mode configured, the result is left untouched.
        if (context.getAutoOddmentType() != null) {
            applyCashOnlyOddment(context, result);
            // Must run before the final computeOddment, because it sets the all-cash receivable
            // that the applicability check reads as notOddmentPay.
            applyAllCashOddment(context, result);
            int autoOddment = computeOddment(context, result);
            int receivable = Math.max(result.getReceivable() - autoOddment, 0);
            result.setAutoOddment(autoOddment);
            result.setReceivable(receivable);
        }
    }

    /**
     * @param context
     * @param result
     * @desc 模拟全现金支付，计算现金抹零金额
     */
    private void applyCashOnlyOddment(OrderCalculateContext context, OrderCalculateResult result) {
        OddmentEnum oddmentEnum = OddmentEnum.getOddmenEnum(context.getAutoOddmentType());
        if (
                ClientTypeEnum.iosWaiterMatchOddmentOnlyCashStartVersion(context.getOrderedClient()) &&
                        OddmentEnum.effectiveInCashOnly(oddmentEnum)) {
            // Copies are taken because the context's pay list is replaced by the simulated pay
            // below and is set back afterwards. With no pays, the value set back is null.
            List<OrderPayTO> orderPayTOright = context.getOrderPays();
            List<OrderPayTO> orderPayTO = null;
            if(CollectionUtils.isNotEmpty(orderPayTOright)) {
                orderPayTO = new ArrayList<>();
                for (OrderPayTO oneOrderPay : orderPayTOright) {
                    OrderPayTO item = new OrderPayTO((oneOrderPay));
                    orderPayTO.add(item);
                }
            }
            List<OrderPayTO> orderPayTOS = buildCashPay(context);
            context.setOrderPays(orderPayTOS);
            // First figure: the oddment with one cashier pay for the dish total.
            result.setAllPayedInCashAutoOddment(computeOddment(context, result));
            // buildCashPay returns exactly one entry, so index 0 is the simulated pay. A payed of
            // -1 is below any non-negative receivable, which in isOddmentApplicable can rule
            // rounding out while the ominous step in computeOddment still runs.
            orderPayTOS.get(0).setPayed(-1);
            result.setNotOddmentButOminousStrategyCalAutoOddment(computeOddment(context, result));
            //归位
            context.setOrderPays(orderPayTO);
        }
    }

    /**
     * @param context
     * @param result
     * @desc 全部支付方式都为"现金"，且订单是“抹分”时，需要额外多算一个"全现金支付应支付金额"
     */
    private void applyAllCashOddment(OrderCalculateContext context, OrderCalculateResult result) {
        OddmentEnum oddmentEnum = OddmentEnum.getOddmenEnum(context.getAutoOddmentType());
        // Runs only when every existing pay is cashier and the mode is cash-only.
        if (allPaysCashier(context.getOrderPays()) && OddmentEnum.effectiveInCashOnly(oddmentEnum)) {
            List<OrderPayTO> orderPayTOright = context.getOrderPays();
            List<OrderPayTO> orderPayTO = new ArrayList<>();
            for (OrderPayTO oneOrderPay : orderPayTOright) {
                OrderPayTO item = new OrderPayTO((oneOrderPay));
                orderPayTO.add(item);
            }
            for (OrderPayTO oneOrderPayTO : orderPayTOright) {
                // Overwrites payed on the original pay objects so the paid total equals the dish
                // total during this computation. The context then gets the copies made above,
                // which keep the earlier payed values.
                oneOrderPayTO.setPayed(CalculateManager.countDishes(context.getOrderDishes()));
            }
            int calcResultOddment = computeOddment(context, result);
            //计算后的全额现金付款不抹零金额
            context.setAllCashPayedNeedReceivable(Math.max(result.getReceivable() - calcResultOddment, 0));
            //归位
            context.setOrderPays(orderPayTO);
        }
    }

    /**
     * Builds a one-element list holding an offline cashier pay whose payed is what
     * CalculateManager.countDishes returns for the order dishes.
     */
    private List<OrderPayTO> buildCashPay(OrderCalculateContext context) {
        List<OrderPayTO> list = new ArrayList<>();
        OrderPayTO payTO = new OrderPayTO();
        payTO.setStatus(1);
        payTO.setOnline(false);
        payTO.setPayTypeId(PayTypeEnum.CASHIER.getTypeId());
        payTO.setId(1L);
        payTO.setType(1);
        payTO.setPayTypeName(PayTypeEnum.CASHIER.getPayName());
        payTO.setPayed(CalculateManager.countDishes(context.getOrderDishes()));
        list.add(payTO);
        return list;
    }

    /**
     * False for a null or empty list; true only when every pay's type id equals the cashier type
     * id.
     */
    private static boolean allPaysCashier(List<OrderPayTO> orderPays) {
        if (!CollectionUtils.isEmpty(orderPays)) {
            for (OrderPayTO orderPay : orderPays) {
                //检查到非现金支付则返回
                if (orderPay.getPayTypeId() != PayTypeEnum.CASHIER.getTypeId()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Derives the oddment from the result's current receivable without changing the result;
     * callers apply it.
     */
    private int computeOddment(OrderCalculateContext context, OrderCalculateResult result) {
        OddmentEnum oddmentEnum = OddmentEnum.getOddmenEnum(context.getAutoOddmentType());
        boolean isOddmentApplicable = isOddmentApplicable(context, oddmentEnum, result);
        int receivable = result.getReceivable();
        int autoOddment;
        // When the check fails, including for a null mode, the switch is skipped, so it never
        // switches on null.
        if (isOddmentApplicable) {
            switch (oddmentEnum) {
                case ODDMENT_FLOOR:
                    autoOddment = receivable - (int) (Math.floor(receivable / 100d) * 100);
                    break;
                case ODDMENT_ROUND:
                case ODDMENT_ROUND_TO_YUAN_ONLY_CASH:
                    autoOddment = receivable - (int) (Math.round(receivable / 100d) * 100);
                    break;
                case ODDMENT_CEIL:
                    autoOddment = receivable - (int) (Math.ceil(receivable / 100d) * 100);
                    break;
                case ODDMENT_ROUND_TO_JIAO_ONLY_CASH:
                    //对于 抹角来说 就是四舍五入， 比如 11 -》 10 ； 19 - 》 20 其余情况和抹分一致
                    autoOddment = receivable - (int) (Math.round(receivable / 10d) * 10);
                    break;
                default:
                    autoOddment = 0;
            }
        } else {
            autoOddment = 0;
        }
        Map<Integer, Integer> ominousStrategy = context.getOminousStrategy();
        // The ominous adjustment runs whether or not rounding applied, and its size check uses the
        // receivable before rounding.
        if (ominousStrategy != null && ominousStrategy.size() > 0) {
            // 抹零后个位，比如：128，个位为8
            int tail = (receivable - autoOddment) / 100 % 10;
            // 对应应补元数，比如：1就补1元，优化成小于实收的时候才补
            if (ominousStrategy.containsKey(tail)) {
                int d = ominousStrategy.get(tail) * 100;
                if (d < receivable) {
                    autoOddment = autoOddment + d;
                }
            }
        }
        return autoOddment;
    }


    private boolean isOddmentApplicable(OrderCalculateContext context, OddmentEnum oddmentEnum, OrderCalculateResult result) {
        logger.error("oddment config = {}, ", oddmentEnum == null ? null : oddmentEnum.getDescription());
        boolean isOddmentApplicable = true;
        if (oddmentEnum != null) {
            // Modes that are not cash-only skip all of these checks and return true.
            if (OddmentEnum.effectiveInCashOnly(oddmentEnum)) {
                //检测抹零配置
                OrderedClient orderedClient = context.getOrderedClient();
                // Client type and version are required because each client type has a minimum
                // version that supports cash-only oddment. Missing or non-numeric values mean no
                // oddment.
                if (orderedClient == null || StringUtils.isBlank(orderedClient.getClientType()) || StringUtils.isBlank(orderedClient.getClientVersion())) {
                    logger.error("客户端信息为空，默认不做抹零处理 orderId = {}", context.getOrderId());
                    return false;
                }
                Integer clientVersion;
                try {
                    clientVersion = Integer.valueOf(orderedClient.getClientVersion());
                } catch (NumberFormatException e) {
                    logger.error("版本号转换失败，默认不做抹零处理 orderId = {}", context.getOrderId());
                    return false;
                }
                ClientTypeEnum orderClient = ClientTypeEnum.getClientTypeEnumByClientType(orderedClient.getClientType());
                if (orderClient == null) {
                    logger.error("未知客户端不支持新的抹零配置，默认不做抹零处理 orderId = {}", context.getOrderId());
                    return false;
                }
                if (orderClient.getOddmentOnlyCashStartVersion() > clientVersion) {
                    logger.error("低版本客户端不支持新的抹零配置，默认不做抹零处理 orderId = {}", context.getOrderId());
                    return false;
                }
                List<OrderPayTO> orderPays = context.getOrderPays();
                if (CollectionUtils.isEmpty(orderPays)) {
                    logger.error("没有支付信息，不计算抹零信息！！！ orderId = {}", context.getOrderId());
                    return false;
                }
                int paid = 0;
                for (OrderPayTO orderPayTO : orderPays) {
                    if (orderPayTO.getPayTypeId() != PayTypeEnum.CASHIER.getTypeId()) {
                        logger.error("包含非现金支付信息，不算抹零信息！！！ orderId = {}", context.getOrderId());
                        return false;
                    }
                    paid = orderPayTO.getPayed() + paid;
                }
                int notOddmentPay = context.getAllCashPayedNeedReceivable();
                // isForceOddment bypasses the comparison. Take a receivable of 1234 rounded down
                // to a notOddmentPay of 1200: cash paid of 1200 or 1250 allows the oddment, but
                // 1100 does not. Take 1250 rounded up to 1300: paid 1250 is refused by the first
                // condition, while 1300 allows it.
                if (context.isForceOddment()){
                    return true;
                } else if((paid >= result.getReceivable() && paid < notOddmentPay) || (notOddmentPay < result.getReceivable() && paid < Math.min(notOddmentPay, result.getReceivable())) || (paid < result.getReceivable() && notOddmentPay > result.getReceivable())){
                    return false;
                }
            }
        } else {
            //没有配置抹零信息
            return false;
        }
        return isOddmentApplicable;
    }

}
