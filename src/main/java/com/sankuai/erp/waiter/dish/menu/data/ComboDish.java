/*
 * Wraps a DishComboTO as a menu entry whose component SKUs and groups are built once in the
 * constructor, which also totals a lowest (basePrice) and highest (fullPrice) price from them plus
 * the combo's own price. The combo type code selects every branch: type 2 uses only the SKU list,
 * type 3 only the groups, and other codes both. bindProducts must run after construction to attach
 * each SKU to its DishMenuItem, register this combo as an observer on it, and drop SKUs or empty
 * groups with no matching dish. getUnitPrice then narrows a count through limitBySkus and
 * limitByGroups, which share one PricingContext and write its lowerBound and extraCounts as they
 * go.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.sankuai.erp.business.envdata.dish.DishComboGroupTO;
import com.sankuai.erp.business.envdata.dish.DishComboSkuTO;
import com.sankuai.erp.business.envdata.dish.DishComboTO;
import com.sankuai.erp.domain.dao.SpuSaleTime;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.ListUtils;
import com.sankuai.erp.waiter.util.SaleTimeConverter;

import core.utils.CollectionUtils;
import core.utils.NumberUtils;
import core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ComboDish extends BaseMenuInfo {

    /**
     * Compared against combo.getType() by isSingleType, isGroupType and isMixedType; a code
     * matching none is handled like TYPE_MIXED when loading and binding but is logged as unknown
     * by calculateSubtotal.
     */
    public static final int TYPE_SIMPLE = 2;
    public static final int TYPE_GROUP = 3;
    public static final int TYPE_MIXED = 4;

    private static final String TAG3 = ComboDish.class.getSimpleName();

    public DishComboTO combo;

    public List<ComboSkuWrapper> skus = Collections.emptyList();
    public List<DishComboGroupCalculator> groups = Collections.emptyList();

    public String priceText;
    /**
     * Lowest total, built by loadSkus or loadGroups and then raised by the combo price in the
     * constructor.
     */
    private int basePrice;
    private int fullPrice;
    /**
     * Menu items registered through addObserver; getSaleTime exposes them read-only.
     */
    private Set<DishMenuItem> observers = new HashSet<>();
    /**
     * Flags guarding loadSkus and loadGroups so each list is built at most once even if called
     * again.
     */
    private AtomicBoolean skuLoaded = new AtomicBoolean(false);
    private AtomicBoolean groupLoaded = new AtomicBoolean(false);

    public ComboDish(DishComboTO combo) {
        this.combo = combo;
        if (isSingleType()) {
            loadSkus();
        } else if (isGroupType()) {
            loadSkus();
            loadGroups();
        } else {
            loadSkus();
            loadGroups();
        }
        // Added after loading because loadGroups resets both totals. Example: SKUs summing 30 give
        // 30/30, groups with min 10 and max 25 replace that with 10/25, and a combo price of 50
        // yields 60/75.
        basePrice += getComboPrice();
        fullPrice += getComboPrice();
    }

    public Set<DishMenuItem> getSaleTime() {
        return Collections.unmodifiableSet(observers);
    }

    @Override
    public String getDescription() {
        return combo.getNo();
    }

    public void addObserver(DishMenuItem observer) {
        observers.add(observer);
    }

    @Override
    public int getMaxCount() {
        return basePrice;
    }

    @Override
    public int getMinCount() {
        return getMaxCount();
    }

    @Override
    public int getType() {
        return combo.getStatus();
    }

    @Override
    public SpuSaleTime createSaleTime() {
        return SaleTimeConverter.toSpuSaleTime(combo.getDishSpuSaleTimeTO(), 0, 0, 0, 0, 0L);
    }

    @Override
    public int getGroupId() {
        return combo.getId();
    }

    @Override
    public String getCode() {
        return combo.getCode();
    }

    @Override
    public String getName() {
        return combo.getName();
    }

    @Override
    public String getTitle(boolean forceRead) {
        // Computed once and cached; later changes to the prices do not alter a non-empty
        // priceText.
        if (StringUtils.isEmpty(priceText)) {
            if (isMixedType()) {
                priceText = NumberUtils.formatMoney(getComboPrice());
            } else if (basePrice == fullPrice) {
                priceText = NumberUtils.formatMoney(basePrice);
            } else {
                // A range of possible prices is shown as the lowest price with the "起" suffix.
                priceText = NumberUtils.formatMoney(basePrice, "起");
            }
        }
        return priceText;
    }

    @Override
    public String getSubtitle(boolean forceRead) {
        return getTitle(forceRead);
    }

    @Override
    public double getBasePrice() {
        ErpLog.debug(TAG3, "minSellCount: " + getName() + ":" + combo.getMinCount());
        return combo.getMinCount();
    }

    @Override
    public boolean isGroup() {
        return false;
    }

    @Override
    public boolean isFixed() {
        return isSingleType();
    }

    public boolean hasChildren() {
        return CollectionUtils.sizeOf(skus) > 0 || CollectionUtils.sizeOf(groups) > 0;
    }

    public int getBasePriceValue() {
        return basePrice;
    }

    public int getFullPrice() {
        return fullPrice;
    }

    public int getComboPrice() {
        return combo.getPrice();
    }

    /**
     * Totals the selection held by the cart item: the fixed total for type 2, per-SKU combo prices
     * times selected counts for type 3, and for type 4 the SKU surcharges times their amounts,
     * group surcharges times selected counts, plus the combo price. Unknown types log and return
     * 0.
     */
    public int calculateSubtotal(MenuCartManager.CartItem source) {
        int result = 0;
        if (isSingleType()) {
            result = getMaxCount();
        } else if (isGroupType()) {
            // 套餐明细
            // 按菜品
            for (DishComboGroupCalculator group : groups) {
                for (ComboSkuWrapper sku : group.skuItems) {
                    int quantity = source.getSelectedCount(group, sku);
                    if (quantity > 0) {
                        result += (sku.getComboPrice() * quantity);
                    }
                }
            }
        } else if (isMixedType()) {
            // 套餐主菜
            for (ComboSkuWrapper sku : skus) {
                int price = sku.getPriceDifference();
                result += (price * sku.getAmount());
            }
            // 套餐明细
            // 按菜品
            for (DishComboGroupCalculator group : groups) {
                for (ComboSkuWrapper sku : group.skuItems) {
                    int quantity = source.getSelectedCount(group, sku);
                    if (quantity > 0) {
                        result += (sku.getPriceDifference() * quantity);
                    }
                }
            }
            result += getComboPrice();
        } else {
            ErpLog.error(TAG3, "unknown combo: " + combo);
        }
        return result;
    }

    /**
     * Expects the map to hold an entry for every group; the total is the combo price plus each
     * group SKU's price difference times its count in that group's array, keyed by SKU id.
     */
    private int calculatePriceWith(Map<DishComboGroupCalculator, SparseIntArray> map) {
        int result;
        if (isSingleType()) {
            result = getMaxCount();
        } else {
            int cmbPrice = getComboPrice();
            int totalValue = 0;

            // 选择一个组合
            for (DishComboGroupCalculator group : groups) {
                SparseIntArray counts = map.get(group);
                for (ComboSkuWrapper sku : group.skuItems) {
                    int price = sku.getPriceDifference();
                    totalValue += (price * counts.get(sku.getSkuId(), 0));
                }
            }
            result = cmbPrice + totalValue;
        }
        return result;
    }

    @Override
    public double getUnitPrice(PricingContext orderItem) {
        // The count already taken under this combo's id is subtracted and the result floored at 0,
        // e.g. 5 minus 3 leaves 2 and 5 minus 7 leaves 0. A negative starting value skips the
        // subtraction and reaches the limit steps unchanged.
        int price = (int) this.price;

        int groupCount = orderItem.counts.get(getGroupId(), 0);
        if (price > 0) {
            price -= groupCount;
            if (price <= 0) {
                price = 0;
            }
        }
        if (price == 0) {
            return 0;
        }

        // limitBySkus overwrites lowerBound for each SKU, so the caller's value is saved here and
        // restored before returning.
        int limit = orderItem.lowerBound;

        if (isSingleType()) {
            // A fresh array per call collects the SKU amounts counted in limitBySkus;
            // limitByGroups sets it to null when it completes.
            orderItem.extraCounts = new SparseIntArray();
            price = limitBySkus(price, orderItem);
        } else if (isGroupType()) {
            orderItem.extraCounts = new SparseIntArray();
            price = limitByGroups(price, orderItem);
        } else {
            orderItem.extraCounts = new SparseIntArray();
            // 先按套餐主菜限定，再按分组限定
            price = limitBySkus(price, orderItem);
            price = limitByGroups(price, orderItem);
        }

        ErpLog.debug(TAG3, getName() + " sellingOff: " + price);
        orderItem.lowerBound = limit;
        return price;
    }


    // 返回0表示选择已满，不限定返回Integer.MIN_VALUE
    private int limitBySkus(int price, PricingContext orderItem) {
        int skuTotal = skus.size();
        for (int i = 0; i < skuTotal; i++) {
            ComboSkuWrapper comboSkuWrapper = skus.get(i);
            if (comboSkuWrapper.getAmount() != 0) {
                orderItem.lowerBound = comboSkuWrapper.getAmount();
                int dishCurrentValue = comboSkuWrapper.calcSelectedCount(true, orderItem);// 最多能点击的多少个菜
                if (!comboSkuWrapper.isSelected() || dishCurrentValue == 0) {
                    if (dishCurrentValue == 0) {
                        return 0;
                    }

                    if (dishCurrentValue != Integer.MIN_VALUE) {
                        dishCurrentValue /= comboSkuWrapper.getAmount();
                        if (price == Integer.MIN_VALUE || price > dishCurrentValue) {
                            price = dishCurrentValue;
                        }
                        CollectionUtils.increment(orderItem.extraCounts, comboSkuWrapper.getSkuId(), comboSkuWrapper.getAmount());
                    }
                }
            }
        }
        return price;
    }

    /**
     * Takes the smallest bound from fixed groups' capacity, then from every group's limit; any
     * zero returns 0 at once and Integer.MIN_VALUE bounds are ignored. Example: incoming 5, fixed
     * capacity 3, group limit 4 gives 3.
     */
    private int limitByGroups(int price, PricingContext orderItem) {
        // 判断套餐限定是否选择已满（针对搭配项）
        int ratioMin = Integer.MAX_VALUE;
        int groupTotal = groups.size();
        for (int i = 0; i < groupTotal; i++) {
            DishComboGroupCalculator group = groups.get(i);
            if (group.isFixedType()) {
                int fixedClamp = group.computeCapacity(orderItem);
                if (fixedClamp == 0) {
                    return 0;
                }
                if (fixedClamp == Integer.MIN_VALUE) {
                    // 不限定
                } else {
                    ratioMin = Math.min(ratioMin, fixedClamp);
                }
            }
        }
        // 判断套餐限定是否选择已满
        for (int i = 0; i < groupTotal; i++) {
            int clamp = groups.get(i).computeLimit(orderItem);
            if (clamp == 0) {
                return 0;
            }
            if (clamp == Integer.MIN_VALUE) {
                // 不限定
            } else {
                ratioMin = Math.min(ratioMin, clamp);
            }
        }

        // 取菜品数量、套餐数量限制中的最小值
        if (ratioMin == Integer.MAX_VALUE) {
            ratioMin = price;
        } else if (Integer.MIN_VALUE != price) {
            ratioMin = Math.min(price, ratioMin);
        }

        orderItem.extraCounts = null;
        return ratioMin;
    }

    /**
     * Uses the same type split as the constructor, so type 2 binds only SKUs and all other codes
     * bind both.
     */
    public void bindProducts(SparseArray<DishMenuItem> map) {
        if (isSingleType()) {
            bindSkus(map);
        } else {
            bindSkus(map);
            bindGroups(map);
        }
    }

    private void bindSkus(SparseArray<DishMenuItem> map) {
        if (map != null && skus != null) {
            List<ComboSkuWrapper> deprecated = new ArrayList<>();
            for (ComboSkuWrapper sku : skus) {
                sku.dish = map.get(sku.getSkuId());
                if (sku.dish != null) {
                    sku.dish.addObserver(this);
                } else {
                    deprecated.add(sku);
                }
            }
            // Removing after the loop avoids changing the list while iterating it; unmatched SKUs
            // no longer count in hasChildren or pricing loops.
            skus.removeAll(deprecated);
        }
    }

    private void bindGroups(SparseArray<DishMenuItem> map) {
        if (map != null && skus != null) {
            List<DishComboGroupCalculator> deprecated = new ArrayList<>();
            for (DishComboGroupCalculator group : groups) {
                // Each group binds its own SKUs; a group left with no items is dropped after the
                // loop.
                group.bindSkus(this, map);
                if (!group.hasItems()) {
                    deprecated.add(group);
                }
            }
            groups.removeAll(deprecated);
        }
    }

    public boolean isSingleType() {
        return combo.getType() == TYPE_SIMPLE;
    }

    public boolean isGroupType() {
        return combo.getType() == TYPE_GROUP;
    }

    public boolean isMixedType() {
        return combo.getType() == TYPE_MIXED;
    }

    private void loadSkus() {
        if (skuLoaded.getAndSet(true)) {
            // 仅需加载一遍
            return;
        }
        List<DishComboSkuTO> dishComboSkuTOList = combo.getDishComboSkuTOList();
        if (!ListUtils.isEmpty(dishComboSkuTOList)) {
            for (DishComboSkuTO skuTO : dishComboSkuTOList) {
                // The initial shared empty list is replaced by an ArrayList only once data exists,
                // so later removeAll in bindSkus works on a mutable list.
                if (skus == Collections.EMPTY_LIST) {
                    skus = new ArrayList<>(dishComboSkuTOList.size() + 1);
                }
                ComboSkuWrapper sku = new ComboSkuWrapper(skuTO);
                skus.add(sku);
                // Each SKU adds its total price times its amount, e.g. 12 times 2 adds 24;
                // fullPrice then equals basePrice because fixed SKUs have no choice.
                basePrice += sku.getTotalPrice() * sku.getAmount();
                ErpLog.debug(TAG3, "" + skuTO.getSkuId() + "price: [" +
                        "¥" + sku.getTotalPrice() + " x " + sku.getAmount() + " = " +
                        "¥" + (sku.getTotalPrice() * sku.getAmount()) + "]");
            }
            fullPrice = basePrice;
        }
    }

    private void loadGroups() {
        if (groupLoaded.getAndSet(true)) {
            // 仅需加载一遍
            return;
        }
        List<DishComboGroupTO> dishComboGroupTOList = combo.getDishComboGroupTOList();
        if (!ListUtils.isEmpty(dishComboGroupTOList)) {
            // Group totals replace, not add to, any SKU totals already loaded; the combo price is
            // added later in the constructor.
            basePrice = fullPrice = 0;
            int minPrice = 0;
            int maxPrice = 0;
            for (DishComboGroupTO groupTO : dishComboGroupTOList) {
                if (groups == Collections.EMPTY_LIST) {
                    groups = new ArrayList<>(dishComboGroupTOList.size() + 1);
                }
                DishComboGroupCalculator group = new DishComboGroupCalculator(groupTO, ComboDish.this);
                groups.add(group);
                minPrice += group.getMinPrice();
                maxPrice += group.getMaxPrice();
            }
            basePrice += minPrice;
            fullPrice += maxPrice;
            ErpLog.debug(TAG3, getName() + " price: [" + basePrice + ", " + fullPrice + "]");
        }
    }

}
