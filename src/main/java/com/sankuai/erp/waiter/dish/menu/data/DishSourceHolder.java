/*
 * Holds either a table cart or a single cart item, depending on which constructor was used.
 * isFirstSource is true whenever no cart item is set.
 */
package com.sankuai.erp.waiter.dish.menu.data;

public class DishSourceHolder {
    public MenuCartManager.TableCart firstSource;
    public MenuCartManager.CartItem secondSource;

    public DishSourceHolder(MenuCartManager.TableCart f) {
        firstSource = f;
    }

    public DishSourceHolder(MenuCartManager.CartItem s) {
        secondSource = s;
    }

    public boolean isFirstSource() {
        return secondSource == null;
    }

}
