/*
 * Flattens order rows and dish-count maps into OperationDishItemTO lists. Every converter branches
 * on the dish subtype in the same way: a ComboDish becomes one entry flagged isCombo with comboId,
 * and any other dish becomes an entry with dishId. The OrderItem converters also expand a
 * ComboParentDish into its own entry followed by one entry per child dish.
 */
package com.sankuai.erp.waiter.ordernew;

import com.sankuai.erp.waiter.action.bean.OperationDishItemTO;

import core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderDishConverter {
    public OrderDishConverter() {
    }

    public static List<OperationDishItemTO> convertItem(OrderItem item) {
        List<OperationDishItemTO> results = new ArrayList<>(1);

        // A null item, or an item without a dish such as one built from a DishGroup, yields an
        // empty list rather than null.
        if (item != null && item.dish != null) {
            OperationDishItemTO result = new OperationDishItemTO();
            result.count = item.dish.getCount();

            if (item.dish instanceof OrderDetail.ComboDish) {
                result.isCombo = true;
                result.comboId = item.dish.getDishNo();
                results.add(result);
            } else if (item.dish instanceof OrderDetail.ComboParentDish) {
                result.dishId = item.dish.getDishNo();
                results.add(result);

                // Each child keeps its own count and dish number, so a parent with two children
                // produces three entries.
                for (OrderDetail.Dish dish : ((OrderDetail.ComboParentDish) item.dish).getChildDishes()) {
                    result = new OperationDishItemTO();
                    result.count = dish.getCount();
                    result.dishId = dish.getDishNo();
                    results.add(result);
                }
            } else {
                result.dishId = item.dish.getDishNo();
                results.add(result);
            }
        }

        return results;
    }

    public static List<OperationDishItemTO> convertItems(List<OrderItem> items) {
        List<OperationDishItemTO> results = new ArrayList<>();

        // The items list must be non-null; each element adds zero, one or several entries, in
        // input order.
        for (OrderItem item : items) {
            results.addAll(convertItem(item));
        }

        return results;
    }

    public static List<OperationDishItemTO> convertItemWithCount(OrderItem item, int count) {
        List<OperationDishItemTO> results = new ArrayList<>(1);

        if (item != null && item.dish != null) {
            OperationDishItemTO result = new OperationDishItemTO();
            result.count = count;

            if (item.dish instanceof OrderDetail.ComboDish) {
                result.isCombo = true;
                result.comboId = item.dish.getDishNo();
                results.add(result);
            } else if (item.dish instanceof OrderDetail.ComboParentDish) {
                result.dishId = item.dish.getDishNo();
                // For a parent dish the requested count is replaced by the parent's own count, and
                // its children keep theirs. Only combo and plain dishes take the passed count, so
                // asking for 3 of a plain dish gives one entry with count 3.
                result.count = item.dish.getCount();
                results.add(result);

                for (OrderDetail.Dish dish : ((OrderDetail.ComboParentDish) item.dish).getChildDishes()) {
                    result = new OperationDishItemTO();
                    result.count = dish.getCount();
                    result.dishId = dish.getDishNo();
                    results.add(result);
                }
            } else {
                result.dishId = item.dish.getDishNo();
                results.add(result);
            }
        }

        return results;
    }

    public static List<OperationDishItemTO> convertDishCounts(Map<OrderDetail.Dish, Integer> dishCounts) {
        // Returns null, not an empty list, when the map is empty, so callers must check for null.
        if (CollectionUtils.isEmpty(dishCounts)) {
            return null;
        }

        List<OperationDishItemTO> result = new ArrayList<>(dishCounts.size());

        for (Map.Entry<OrderDetail.Dish, Integer> entry : dishCounts.entrySet()) {
            OperationDishItemTO order = new OperationDishItemTO();
            order.count = entry.getValue();

            OrderDetail.Dish dish = entry.getKey();

            if (dish instanceof OrderDetail.ComboDish) {
                order.isCombo = true;
                order.comboId = dish.getDishNo();
            } else {
                order.dishId = dish.getDishNo();
            }

            result.add(order);
        }

        return result;
    }
}
