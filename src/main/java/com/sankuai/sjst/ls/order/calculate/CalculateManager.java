/*
 * Prices an order by building an OrderCalculateContext from the param and passing it, with one
 * shared OrderCalculateResult, through a fixed ordered chain of handlers that each read the
 * context and write into the result. Before the chain runs, sub-dishes sharing a parent dish
 * number are stamped with the parent's category and SKU. The master POS and ordering client pick
 * one of two chains, and handlers in the context's skip set are passed over. releaseResult returns
 * the result's pooled objects to OrderPoolUtils.
 */
package com.sankuai.sjst.ls.order.calculate;

import com.sankuai.sjst.ls.Logger;
import com.sankuai.sjst.ls.LogFactory;
import com.sankuai.sjst.ls.bo.calculate.CampaignCategory;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateContext;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateParam;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.common.CalculateException;
import com.sankuai.sjst.ls.common.constant.order.OrderDishConstant;
import com.sankuai.sjst.ls.common.enums.OsEnum;
import com.sankuai.sjst.ls.common.enums.PayTypeEnum;
import com.sankuai.sjst.ls.common.util.ObjectUtils;
import com.sankuai.sjst.ls.order.calculate.handler.AbstractDishHandler;
import com.sankuai.sjst.ls.order.calculate.handler.AmountSummaryHandler;
import com.sankuai.sjst.ls.order.calculate.handler.AutoOddmentHandler;
import com.sankuai.sjst.ls.order.calculate.handler.CampaignDiscountHandler;
import com.sankuai.sjst.ls.order.calculate.handler.CampaignDiscountHandler2;
import com.sankuai.sjst.ls.order.calculate.handler.CampaignFullReduceHandler;
import com.sankuai.sjst.ls.order.calculate.handler.ChangeOddmentHandler;
import com.sankuai.sjst.ls.order.calculate.handler.CrmReductionHandler;
import com.sankuai.sjst.ls.order.calculate.handler.OddmentHandler;
import com.sankuai.sjst.ls.order.calculate.handler.OrderInitHandler;
import com.sankuai.sjst.ls.order.calculate.handler.PriceApportionHandler;
import com.sankuai.sjst.ls.order.calculate.handler.ReductionHandler;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;
import com.sankuai.sjst.ls.to.order.OrderPayTO;
import com.sankuai.sjst.ls.to.order.pool.OrderPoolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点单计算管理类
 *
 */
public class CalculateManager {

    /**
     * Built once in the static block and shared by every calculate call; the order of adds is the
     * order of execution.
     */
    private static final List<AbstractDishHandler> newHandlers = new ArrayList<>();
    /**
     * Same handlers as newHandlers, except that AutoOddmentHandler runs before ReductionHandler
     * where the new chain runs OddmentHandler after it.
     */
    private static final List<AbstractDishHandler> legacyHandlers = new ArrayList<>();

    static {
        newHandlers.add(new OrderInitHandler());
        newHandlers.add(new CrmReductionHandler());
        newHandlers.add(new CampaignDiscountHandler2());
        newHandlers.add(new CampaignDiscountHandler());
        newHandlers.add(new AmountSummaryHandler());
        newHandlers.add(new CampaignFullReduceHandler());
        newHandlers.add(new ReductionHandler());
        newHandlers.add(new OddmentHandler());
        newHandlers.add(new ChangeOddmentHandler());
        newHandlers.add(new PriceApportionHandler());

        legacyHandlers.add(new OrderInitHandler());
        legacyHandlers.add(new CrmReductionHandler());
        legacyHandlers.add(new CampaignDiscountHandler2());
        legacyHandlers.add(new CampaignDiscountHandler());
        legacyHandlers.add(new AmountSummaryHandler());
        legacyHandlers.add(new CampaignFullReduceHandler());
        legacyHandlers.add(new AutoOddmentHandler());
        legacyHandlers.add(new ReductionHandler());
        legacyHandlers.add(new ChangeOddmentHandler());
        legacyHandlers.add(new PriceApportionHandler());


    }

    private static Logger logger = LogFactory.getLogger();

    /**
     * 计算当前点单的菜品数量
     */
    public static int countDishes(List<OrderDishTO> orderDishList) {
        return new AmountSummaryHandler().sumListAmount(orderDishList);
    }

    /**
     * 计算
     */
    public static OrderCalculateResult calculate(OrderCalculateParam orderCalculateParam) throws CalculateException {

        // The VIP order discount rule is passed only when VIP info is present; otherwise null goes
        // in its place.
        CampaignCategory category = CampaignCategory.newInstance(orderCalculateParam.getOrderCampaigns(),
                orderCalculateParam.getOrderDiscountRule(),
                orderCalculateParam.getVipInfo() == null ? null : orderCalculateParam.getVipInfo().vipOrderDiscountRule,
                orderCalculateParam.getFullReduceOrderRule());
        List<OrderDishTO> orderDishTOS = orderCalculateParam.getOrderDishes();
        // Mutates the dishes in place before the context takes them, so every handler sees the
        // filled category and parent SKU.
        fillParentDishInfo(orderDishTOS);
        OrderCalculateContext orderCalculateContext = OrderCalculateContext.builder()
                .orderDishes(orderDishTOS)
                .orderPays(ObjectUtils.firstNonNull(orderCalculateParam.getOrderPays(), Collections.emptyList()))
                .ominousStrategy(orderCalculateParam.getOminousStrategy())
                .autoOddmentType(orderCalculateParam.getAutoOddmentType())
                .reductionPrice(orderCalculateParam.getReductionPrice())
                .orderCampaigns(orderCalculateParam.getOrderCampaigns())
                .campaignCategory(category)
                .vipInfo(orderCalculateParam.getVipInfo())
                .orderId(orderCalculateParam.getOrderId())
                .forceOddment(orderCalculateParam.isForceOddment())
                .orderedClient(orderCalculateParam.getOrderedClient())
                .build();

        logger.error("@calculate OrderCalculateContext :{}", orderCalculateContext);

        OrderCalculateResult calculateResult = new OrderCalculateResult();

        // Only the master POS and the ordering client decide the chain; the context is built the
        // same way for both.
        if (OsEnum.useNewOddChangeCalHandler(orderCalculateParam.getMasterPos(), orderCalculateParam.getOrderedClient())) {
            for (AbstractDishHandler dishHandler : newHandlers) {
                // Matched by exact class and checked at each handler's turn, so a listed handler
                // never touches the result while the rest still run in order.
                if (!orderCalculateContext.getSkipHandler().contains(dishHandler.getClass())) {
                    dishHandler.calculate(orderCalculateContext, calculateResult);
                }
            }
        } else {
            for (AbstractDishHandler dishHandler : legacyHandlers) {
                if (!orderCalculateContext.getSkipHandler().contains(dishHandler.getClass())) {
                    dishHandler.calculate(orderCalculateContext, calculateResult);
                }
            }
        }

        logger.error("@calculate - CalculateManager: {}", calculateResult);

        return calculateResult;
    }

    /**
     * True when every pay's type id equals the cashier type id; an empty list also gives true,
     * since the loop never runs.
     */
    private static boolean isAllCashier(List<OrderPayTO> orderPays) {
        boolean isAllCashier = true;

        for (OrderPayTO it : orderPays) {
            if (it.getPayTypeId().intValue() != PayTypeEnum.CASHIER.getTypeId()) {
                isAllCashier = false;
                break;
            }
        }
        return isAllCashier;
    }

    /**
     * Groups non-combo, non-temporary dishes by parent dish number; in groups of two or more, each
     * member gets the category of the group's normal dish and, as parent SKU, the SKU of the
     * normal dish whose own number equals the parent number. Example: A(no 1, parent 1, normal,
     * cate 5, sku 9) and B(no 2, parent 1, cate 7) form group 1, so both end with cate 5 and
     * parent SKU 9.
     */
    private static void fillParentDishInfo(List<OrderDishTO> orderDishTOS) {


        Map<String, List<OrderDishTO>> unCategorizedCount = new HashMap<String, List<OrderDishTO>>();
        Map<String, Integer> uncategorizedMap = new HashMap<String, Integer>();
        Map<String, Integer> uncategorizedSkuIdMap = new HashMap<String, Integer>();

        for (OrderDishTO dishTO : orderDishTOS) {
            if (dishTO.isDishCombo() || dishTO.getTemporary() || dishTO.getParentDishNo() == null || dishTO.getParentDishNo().isEmpty()) {
                continue;
            }
            String parentDishNo = dishTO.getParentDishNo();
            List<OrderDishTO> psDishes = unCategorizedCount.get(parentDishNo);
            if (psDishes == null) {
                psDishes = new ArrayList();
                psDishes.add(dishTO);
                unCategorizedCount.put(parentDishNo, psDishes);
            } else {
                psDishes.add(dishTO);
            }
            if (dishTO.getType().equals(OrderDishConstant.NewTOType.NORMAL_DISH.getCode())) {
                // Keyed by parent number, so when several normal dishes share a parent the last
                // one seen supplies the category.
                uncategorizedMap.put(dishTO.getParentDishNo(), dishTO.getCateId());
                // Keyed by the dish's own number but read by parent number, so a parent SKU is
                // found only when a normal dish in the list has the parent number as its dish
                // number.
                uncategorizedSkuIdMap.put(dishTO.getDishNo(), dishTO.getSkuId());
            }
        }

        for (List<OrderDishTO> value : unCategorizedCount.values()) {
            // Single-member groups keep their values; in larger groups without a matching normal
            // dish, category and parent SKU are set to null.
            if (value.size() > 1) {
                for (OrderDishTO it : value) {
                    it.setCateId(uncategorizedMap.get(it.getParentDishNo()));
                    it.setParentSkuId(uncategorizedSkuIdMap.get(it.getParentDishNo()));
                }
            }
        }
    }


    /**
     * Each non-null list is walked and its objects returned to the pool; call this only once
     * nothing still reads the result's dishes, campaigns or pays.
     */
    public static void releaseResult(OrderCalculateResult result){
        if (result.allDishes != null) {
            for (OrderDishTO dish : result.allDishes) {
                OrderPoolUtils.releaseDishTo(dish);
            }
        }
        if (result.orderCampaigns != null) {
            for (OrderCampaignTO dish : result.orderCampaigns) {
                OrderPoolUtils.releaseCampaignTO(dish);
            }
        }
        if (result.orderPays != null) {
            for (OrderPayTO dish : result.orderPays) {
                OrderPoolUtils.releasePayTO(dish);
            }
        }
    }
}
