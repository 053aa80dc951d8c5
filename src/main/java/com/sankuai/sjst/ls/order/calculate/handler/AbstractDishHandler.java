/*
 * Base class for the order-calculation handlers. Each subclass reads dishes and campaigns from the
 * shared context in calculate and writes its figures into the result. The helpers here turn a dish
 * and a unit price into a line total, detect retreated dishes, and pick a member or original unit
 * price, which the subclasses pass back into calcAmount.
 */
package com.sankuai.sjst.ls.order.calculate.handler;

import com.sankuai.sjst.ls.bo.calculate.OrderCalculateContext;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.common.CalculateException;
import com.sankuai.sjst.ls.common.constant.dish.DishConstant;
import com.sankuai.sjst.ls.common.util.NumberUtils2;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.math.BigDecimal;

public abstract class AbstractDishHandler {

    /**
     * 处理
     *
     * @param context 上下文
     * @param result  计算结果
     */
    public abstract void calculate(OrderCalculateContext context, OrderCalculateResult result)
            throws CalculateException;

    /**
     * 计算菜品价格
     *
     * @param dish  菜品
     * @param price 单价
     * @return 总价
     */
    public int calcAmount(OrderDishTO dish, int price) {
        // 新套餐分组，返回0
        if (dish.isNewComboIndividual()) {
            // New-combo member rows always total 0 whatever price is passed, so callers need no
            // special case for them.
            return 0;
        }

        // A non-weighed line is count times price, e.g. 3 × 1500 = 4500.
        if (dish.getWeight()) {
            //称重类菜品
            int monetary = dish.getCount();
            BigDecimal weightCount = new BigDecimal(dish.getWeightCount().doubleValue());
            // For a weighed line, weight times unit price is computed by NumberUtils2.multiply2,
            // then multiplied by the count and turned into an int by NumberUtils2.multiplyToInt.
            BigDecimal totalWeight = NumberUtils2.multiply2(weightCount, price);
            return NumberUtils2.multiplyToInt(totalWeight, monetary);
        } else {
            //非称重
            return dish.getCount() * price;
        }
    }

    /**
     * 是否是退菜
     */
    protected boolean isRetreat(OrderDishTO item) {
        return DishConstant.StatusEnum.STATUS_RETREAT.getCode() == item.getStatus();
    }

    /**
     * 会员价有效时取会员价，否则取原价；套餐取原价
     */
    protected Integer getApplicablePrice(OrderDishTO orderDish) {
        Integer price;
        // Combos never use member pricing.
        if (isComboDish(orderDish)) {
            price = orderDish.getPrice();
        } else {
            price = orderDish.getMemberPrice();
            if (price == null) {
                price = orderDish.getPrice();
            }
            // A member price is kept only within 0 up to the original price. For example, an
            // original price of 3000 yields 2500 for a member price of 2500, but 3000 for a member
            // price of 3200 or -1.
            if (price < 0 || price > orderDish.getPrice()) {
                price = orderDish.getPrice();
            }
        }
        return price;
    }

    protected boolean isComboDish(OrderDishTO dish) {
        return dish.isDishCombo();
    }
}
