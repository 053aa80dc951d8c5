/*
 * Static helpers picking the sell count and unit price of a menu entry: non-promotion entries and
 * DishGroup defer to getUnitPrice, other promotions subtract the group amount here.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import core.utils.calculate.Calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceUtils {

    public PriceUtils() {
    }

    public static double getSellCount(BaseMenuInfo menuInfo) {
        return !menuInfo.isPromotion() ? menuInfo.getBasePrice() : 1.0D;
    }

    public static double calculatePrice(BaseMenuInfo menuInfo, PricingContext orderItem) {
        if (!menuInfo.isPromotion()) {
            return menuInfo.getUnitPrice(orderItem);
        } else if (menuInfo instanceof DishGroup) {
            return menuInfo.getUnitPrice(orderItem);
        } else {
            double price = menuInfo.getPrice();
            // This literal equals Integer.MIN_VALUE as a double and is passed through unchanged.
            if (price == -2.147483648E9D) {
                return -2.147483648E9D;
            } else {
                double groupPrice = orderItem.getSource().getOrDefault(menuInfo.getGroupId(), 0.0D);
                if (price < groupPrice) {
                    return 0.0D;
                } else {
                    // Scales both values by 1000, subtracts through Calculator, and divides back
                    // with half-up rounding, e.g. 5.3 minus 1.1 gives 5300 minus 1100, then 4.2.
                    return Calculator.of(price * 1000.0D).subtractOperand(groupPrice * 1000.0D).computeResult().getResult().divide(BigDecimal.valueOf(1000L), RoundingMode.HALF_UP).doubleValue();
                }

            }
        }
    }
}
