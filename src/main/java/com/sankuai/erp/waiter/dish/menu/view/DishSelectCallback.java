/*
 * Single-method listener interface through which the DishViewModel of a selected dish is passed to
 * the registered receiver.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import com.sankuai.erp.waiter.dish.menu.data.DishViewModel;

public interface DishSelectCallback {
    /**
     * 菜品选择回调
     */
    void onDishSelected(DishViewModel dishViewModel);
}
