/*
 * Works out how much one group of a combo dish can cost and how many more portions of it can be
 * chosen. The constructor wraps each SKU of the group and at once computes the cheapest and
 * dearest totals the group can add. The totals depend on whether the group is fixed, repeatable,
 * single/group-typed or pick-without-repeat. bindSkus later attaches each wrapper to its menu dish
 * and drops wrappers that have none. computeCapacity and computeLimit walk the wrappers against a
 * shared PricingContext, writing its bounds and extraCounts as they go; in both, Integer.MIN_VALUE
 * means no limit and 0 means nothing more can be allocated.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.sankuai.erp.business.envdata.dish.DishComboGroupTO;
import com.sankuai.erp.business.envdata.dish.DishComboSkuTO;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.CollectionUtils;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DishComboGroupCalculator {
    /**
     * Compared with group.getType() by isOptionalType, isFixedType and isMandatoryType.
     */
    private static final int TYPE_OPTIONAL = 1;//可选
    private static final int TYPE_FIXED = 2;//固定
    private static final int TYPE_MANDATORY = 3;//必选
    private static final String LOG_TAG = DishComboGroupCalculator.class.getSimpleName();
    /**
     * Both prices are built with +=, so they are right only because computePriceRange runs once,
     * from the constructor; both stay 0 for a group with no SKUs.
     */
    private int minPrice;
    private int maxPrice;
    /**
     * Starts as the shared immutable empty list and is replaced on the first SKU; the identity
     * check in the constructor relies on Collections.emptyList() returning EMPTY_LIST.
     */
    public List<ComboSkuWrapper> skuItems = Collections.emptyList();
    public DishComboGroupTO group;
    private ComboDish menu;

    public DishComboGroupCalculator(DishComboGroupTO group, ComboDish menu) {
        this.group = group;
        this.menu = menu;
        List<DishComboSkuTO> dishComboSkus = this.group.getDishComboSkuTOList();
        if (CollectionUtils.isEmpty(dishComboSkus)) {
            // Returning here skips computePriceRange, so a group without SKUs reports a price
            // range of [0,0].
            return;
        }

        for (DishComboSkuTO dishComboSku : dishComboSkus) {
            if (skuItems == Collections.EMPTY_LIST) {
                skuItems = new ArrayList<>(dishComboSkus.size() + 1);
            }

            ComboSkuWrapper skuWrapper = new ComboSkuWrapper(dishComboSku);
            skuItems.add(skuWrapper);
        }
        computePriceRange();

        ErpLog.debug(LOG_TAG, "---->" + getName() + " price: [" + getMinPrice() + "," + getMaxPrice() + "]");
    }

    private void computePriceRange() {
        // Sorts a copy, ascending by total price, so skuItems keeps its original order for the
        // index-based walks below.
        ArrayList<ComboSkuWrapper> sorted = new ArrayList<>(skuItems);
        Collections.sort(sorted, new Comparator<ComboSkuWrapper>() {
            @Override
            public int compare(ComboSkuWrapper lhs, ComboSkuWrapper rhs) {
                return lhs.getTotalPrice() - rhs.getTotalPrice();
            }
        });

        // A fixed group counts every SKU exactly once, ignoring the group amount, so the min and
        // max prices are equal.
        if (isFixedType()) { // 固定
            for (ComboSkuWrapper skuItem : sorted) {
                minPrice += skuItem.getTotalPrice();
            }
            maxPrice = minPrice;
            return;
        }
        int min = 0; // 已计入最低价的菜品数量
        int max = 0; // 已计入最高价的菜品数量
        final int total = sorted.size();  // 组内菜品sku数量
        final int amount = group.getAmount(); // 组内需要选择的菜品数量
        // Greedy fill: min takes the cheapest SKUs and max the dearest, each up to its own amount,
        // until the group amount is met. For example, amount 3 with SKUs priced 10×2, 20×2 and
        // 30×1 gives min 10·2+20·1=40 and max 30·1+20·2=70.
        if (isRepeat()) { // 可重复
            for (int i = 0; i < total; i++) {
                if (min < amount) { // 未满足
                    ComboSkuWrapper skuWrapper = sorted.get(i);
                    final int limit = Math.min(skuWrapper.getAmount(), amount - min);
                    minPrice += skuWrapper.getTotalPrice() * limit;
                    min += limit;
                }
                if (max < amount) { // 未满足
                    ComboSkuWrapper skuWrapper = sorted.get(total - i - 1);
                    final int limit = Math.min(skuWrapper.getAmount(), amount - max);
                    maxPrice += skuWrapper.getTotalPrice() * limit;
                    max += limit;
                }
                if (min == amount && max == amount) {
                    break;
                }
            }
            validateSelection(amount, min, max);
        } else if (menu.isSingleType() || menu.isGroupType()) {
            for (int i = 0; i < total; i++) {
                if (min < amount) { // 未满足
                    ComboSkuWrapper skuWrapper = sorted.get(i);
                    final int limit = Math.min(skuWrapper.getAmount(), amount - min);
                    minPrice += skuWrapper.getTotalPrice() * limit;
                    min += limit;
                }
                if (max < amount) { // 未满足
                    ComboSkuWrapper skuWrapper = sorted.get(total - i - 1);
                    final int limit = Math.min(skuWrapper.getAmount(), amount - max);
                    maxPrice += skuWrapper.getTotalPrice() * limit;
                    max += limit;
                }
                if (min == amount && max == amount) {
                    break;
                }
            }
            validateSelection(amount, min, max);
        } else { // 不可重复
            // Counts one of each of the first bounds SKUs, then tops up with extra copies (own
            // amount minus 1) only while fewer SKUs than the amount exist. For example, amount 3
            // with 10×2 and 30×2 gives bounds 2, min 10+10+30=50 and max 30+30+10=70.
            final int bounds = Math.min(total, amount);
            min = bounds;
            max = bounds;
            for (int i = 0; i < bounds; i++) {
                ComboSkuWrapper minSkuWrapper = sorted.get(i);
                ComboSkuWrapper maxSkuWrapper = sorted.get(total - 1 - i);
                
                minPrice += minSkuWrapper.getTotalPrice();
                maxPrice += maxSkuWrapper.getTotalPrice();
                
                if (min < amount) {
                    int limit = Math.min(minSkuWrapper.getAmount() - 1, amount - min);
                    minPrice += minSkuWrapper.getTotalPrice() * limit;
                    min += limit;

                }
                if (max < amount) {
                    int limit = Math.min(maxSkuWrapper.getAmount() - 1, amount - max);
                    maxPrice += maxSkuWrapper.getTotalPrice() * limit;
                    max += limit;
                }
            }
            validateSelection(amount, min, max);
        }
    }

    private void validateSelection(
            final int limit, final int min, final int max) {
        // Only logs; the computed prices are kept even when the group cannot be filled.
        if (min != max || min < limit) {
            ErpLog.error(LOG_TAG, getName() + " data ERROR: " + min
                    + " SKUs can be selected, but " + limit + " is required");
        }
    }

    /**
     * Sums this SKU's chosen count over the count arrays of every group in priceRules, so a SKU
     * shared between groups is counted once per group.
     */
    private int countSelected(final ComboSkuWrapper skuWrapper,
                              final Map<DishComboGroupCalculator, SparseIntArray> priceRules) {
        int count = 0;
        for (SparseIntArray counts : priceRules.values()) {
            count += counts.get(skuWrapper.getSkuId(), 0);
        }
        return count;
    }

    /**
     * With per-group counts, the result is the smallest upperLimit divided by the SKU's deprecated
     * amount, or Integer.MIN_VALUE when no SKU is limited. Any SKU with no room left makes the
     * result 0. The counts array is used only to choose between the two paths.
     */
    public int computeCapacity(PricingContext item) {
        int amount = getAmount(); // 组内限制数量
        int size = skuItems.size(); // 组内菜品sku数量
        Map<DishComboGroupCalculator, SparseIntArray> priceRules = item.priceRules;
        SparseIntArray counts = (priceRules != null) ? priceRules.get(this) : null;
        if (counts == null) {
            return allocateWithoutCounts(item, amount, size);
        }

        int capacity = Integer.MIN_VALUE;

        // 循环遍历组内菜品sku, 统计
        for (int i = 0; i < size; i++) {
            ComboSkuWrapper skuWrapper = skuItems.get(i);
            // Both bounds are set on the shared context before it is passed to calcSelectedCount.
            item.upperBound = skuWrapper.getAmountDeprecated();
            item.lowerBound = item.upperBound;

            // 组内每一项sku可分配的数量
            int upperLimit = skuWrapper.calcSelectedCount(true, item);
            if (skuWrapper.isSelected() && upperLimit != 0) {
                continue;
            }

            if (upperLimit == 0) { // 不能再分配
                return 0;
            }

            if (upperLimit == Integer.MIN_VALUE) { // 无限制
                continue;
            }

            // For example, an upperLimit of 7 with a lowerBound of 2 allows 3 more portions.
            int excessive = upperLimit / item.lowerBound;
            if (capacity == Integer.MIN_VALUE
                    || capacity > excessive) {
                capacity = excessive;
            }
            // Records the lowerBound against this SKU in the shared extraCounts, so later calls
            // see it as already allocated.
            core.utils.CollectionUtils.increment(item.extraCounts, skuWrapper.getSkuId(), item.lowerBound);
        }
        return capacity;
    }

    public int computeLimit(PricingContext item) {
        int amount = getAmount(); // 组内限制数量
        int size = skuItems.size(); // 组内菜品sku数量
        Map<DishComboGroupCalculator, SparseIntArray> priceRules = item.priceRules;
        SparseIntArray counts = (priceRules != null) ? priceRules.get(this) : null;
        if (counts == null) {
            return allocateWithoutCounts(item, amount, size);
        }
        return allocateWithCounts(item, amount, size, priceRules, counts);
    }

    /**
     * Allocates this group's recorded counts SKU by SKU until the group amount is used up. It
     * returns the fewest whole portions any limited SKU allows, 0 if the amount cannot be reached,
     * or Integer.MIN_VALUE if every SKU used is unlimited.
     */
    private int allocateWithCounts(PricingContext item, int amount, int size,
                                   Map<DishComboGroupCalculator, SparseIntArray> priceRules, SparseIntArray counts) {
        SparseIntArray extraCounts = item.extraCounts;
        int dishLimit = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            ComboSkuWrapper skuWrapper = skuItems.get(i);
            item.upperBound = skuWrapper.getAmount();
            // A SKU with no recorded count in this group takes no part in the allocation.
            item.lowerBound = counts.get(skuWrapper.getSkuId(), 0);
            if (item.lowerBound == 0) {
                continue;
            }

            // 组内每一项sku可分配的数量
            int limit = skuWrapper.calcSelectedCount(false, item);
            if (skuWrapper.isSelected() && amount != 0) {
                limit = Integer.MIN_VALUE;
            }

            // 扣除各组已选择的数量
            if (limit != Integer.MIN_VALUE) {
                if (item.mode > 0) {
                    // When mode is positive, the count already chosen across all groups, scaled by
                    // mode, is taken off the limit; the result is clamped at 0.
                    limit -= countSelected(skuWrapper, priceRules) * item.mode;
                }
                if (limit <= 0) {
                    limit = 0;
                }
            }

            if (limit == Integer.MIN_VALUE) {
                if (item.upperBound <= 0) {  // 负数的限制为无效限制
                    return Integer.MIN_VALUE;
                }
                amount -= item.lowerBound;
            } else if (limit == 0) {
                // 无可分配数量
                continue;
            } else {
                // Skips the SKU when extraCounts already holds more for it than its remaining
                // limit.
                if (limit - extraCounts.get(skuWrapper.getSkuId(), 0) < 0) {
                    // 已分配数量超过可分配数量
                    continue;
                }
                // For example, a limit of 9 with a recorded count of 4 caps the whole combo at 2
                // portions.
                dishLimit = Math.min(dishLimit, limit / item.lowerBound);
                amount -= item.lowerBound;
                core.utils.CollectionUtils.increment(extraCounts, skuWrapper.getSkuId(), item.lowerBound);
            }

            if (amount <= 0) { // 已达到数量
                break;
            }
        }

        if (amount > 0) { // 未达到限定数量
            return 0;
        }
        if (dishLimit == Integer.MAX_VALUE) {
            dishLimit = Integer.MIN_VALUE; // 以负数标识没有限制
        }
        return dishLimit;
    }

    /**
     * Fills the group amount from each SKU's own amount, capped by its limit. It returns
     * Integer.MIN_VALUE when the amount is reached and 0 otherwise. For example, amount 3 with two
     * SKUs of amount 2, the first limited to 1 and the second unlimited, gives 3−1=2, then 2−2=0,
     * so Integer.MIN_VALUE.
     */
    private int allocateWithoutCounts(PricingContext item, int amount, int size) {
        int limit; // 组内每一项sku可分配的数量
        for (int i = 0; i < size; i++) {
            ComboSkuWrapper skuWrapper = skuItems.get(i);
            item.upperBound = skuWrapper.getAmount();
            limit = skuWrapper.calcSelectedCount(false, item);
            if (skuWrapper.isSelected() && amount != 0) {
                limit = Integer.MIN_VALUE;
            }

            if (limit == Integer.MIN_VALUE) { // 无限制
                if (item.upperBound <= 0) {  // 负数的限制为无效限制
                    return Integer.MIN_VALUE;
                }
                amount -= item.upperBound;
            } else if (limit == 0) { // 已达到限制
                continue;
            } else {
                amount -= Math.min(item.upperBound, limit);
            }

            if (amount <= 0) { // 已达到数量
                break;
            }
        }
        return amount <= 0 ? Integer.MIN_VALUE : 0;
    }

    /**
     * Resolves each wrapper's dish by SKU id and registers the combo as an observer of that dish.
     */
    public void bindSkus(ComboDish combo, SparseArray<DishMenuItem> skuIndex) {
        List<ComboSkuWrapper> skuInvalid = new ArrayList<>();
        for (int i = 0, sz = skuItems.size(); i < sz; i++) {
            ComboSkuWrapper skuWrapper = skuItems.get(i);
            DishMenuItem dish = skuIndex.get(skuWrapper.getSkuId());
            skuWrapper.dish = dish;
            if (dish != null) {
                dish.addObserver(combo);
            } else {
                skuInvalid.add(skuWrapper);
            }
        }
        // Removal happens after the index loop so that the loop's size stays valid. The prices
        // from the constructor are not recomputed and still include the removed wrappers.
        skuItems.removeAll(skuInvalid);
    }

    /**
     * 选择 数量
     *
     * @return 数量
     */
    public int getAmount() {
        return group.getAmount();
    }

    public String getName() {
        return group.getName();
    }

    /**
     * @return 是否强制必选
     */
    public boolean isFixedType() {
        return group.getType() == TYPE_FIXED;
    }

    /**
     * @return 是否可选择
     */
    public boolean isOptionalType() {
        return group.getType() == TYPE_OPTIONAL;
    }

    /**
     * @return 是否必选
     */
    public boolean isMandatoryType() {
        return group.getType() == TYPE_MANDATORY;
    }

    /**
     * @return 该组菜的最大价格
     */
    public int getMaxPrice() {
        return maxPrice;
    }

    /**
     * @return 该组菜的最低价格
     */
    public int getMinPrice() {
        return minPrice;
    }

    /**
     * @return 是否可重复
     */
    public boolean isRepeat() {
        return group.getRepeat();
    }

    /**
     * @return 获得菜品数量
     */
    public int getSkuCount() {
        int count = 0;
        try {
            // Counts the raw SKU list of the group, including SKUs that bindSkus dropped; if
            // reading it throws, the error is logged and 0 is returned.
            count = group.getDishComboSkuTOList().size();
        } catch (Exception e) {
            ErpLog.error(LOG_TAG, "no dish in this group");
        }
        return count;
    }

    /**
     * @return 是否有菜
     */
    public boolean hasItems() {
        boolean result = false;
        // Reflects skuItems after binding, so a group whose SKUs all lacked a dish reports no
        // items.
        if (core.utils.CollectionUtils.sizeOf(skuItems) > 0) {
            result = true;
        }
        return result;
    }
}
