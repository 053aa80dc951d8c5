/*
 * Pairs a combo SKU record with a menu dish and reads price and amount from the SKU but name,
 * selection state and options from the dish. The constructor sets only the SKU, so the public dish
 * field must be assigned before any dish-backed getter or calcSelectedCount runs. Total price is
 * the combo price plus the SKU's price difference.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import com.sankuai.erp.business.envdata.dish.DishComboSkuTO;

import java.util.List;
import java.util.Map;

public class ComboSkuWrapper {

    public DishMenuItem dish;
    public DishComboSkuTO comboSku;

    public ComboSkuWrapper(DishComboSkuTO sku) {
        comboSku = sku;
    }

    public int getSkuId() {
        return comboSku.getSkuId();
    }

    public boolean isSelected() {
        return dish.isPromotion();
    }

    public String getDishName() {
        return dish.getName();
    }

    /**
     * Sets the pricing context's mask to 2 before reading flags. The enable argument leads to the
     * same steps either way. It returns 0 when isFlagZero rejects the flags, otherwise the dish's
     * positive limit.
     */
    public int calcSelectedCount(boolean enable, PricingContext orderItem) {
        int maxComboAmount = 0;
        orderItem.mask = 2;
        if (enable) {
            int flag = dish.computeFlags(orderItem);
            if (dish.isFlagZero(flag)) {
                int maxAmount = dish.getLimitFor(orderItem);
                if (maxAmount > 0) {
                    maxComboAmount = maxAmount;
                } else {
                    // Integer.MIN_VALUE marks a non-positive limit, kept apart from the 0 returned
                    // when the flag check fails.
                    maxComboAmount = Integer.MIN_VALUE;
                }
            }
        } else {
            int flag = dish.computeFlags(orderItem);
            if (dish.isFlagZero(flag)) {
                int maxAmount = dish.getLimitFor(orderItem);
                if (maxAmount > 0) {
                    maxComboAmount = maxAmount;
                } else {
                    maxComboAmount = Integer.MIN_VALUE;
                }
            }
        }
        return maxComboAmount;
    }

    public int getAmount() {
        return comboSku.getAmount();
    }

    /**
     * 已废弃，等同于 getAmount()
     */
    @Deprecated
    public int getAmountDeprecated() {
        return getAmount();
    }

    public int getComboPrice() {
        return comboSku.getComboPrice();
    }

    /**
     * Returns the dish name, the same value getDishName gives.
     */
    public String getUnitName() {
        return dish.getName();
    }

    public Map<String, List<String>> getOptionMap() {
        return dish.getAttributes();
    }

    public boolean isDefaultSku() {
        return comboSku.getDefaultSku();
    }

    public int getPriceDifference() {
        return comboSku.getPriceDifference();
    }

    /**
     * Example: a combo price of 1000 with a difference of 200 gives 1200.
     */
    public int getTotalPrice() {
        return getComboPrice() + getPriceDifference();
    }

}
