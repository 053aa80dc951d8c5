package com.sankuai.erp.waiter.dish.menu.data;

public class DishSourceHolder {
    public DishModels.DishSource firstSource;
    public DishModels.DishSourceAlt secondSource;

    public DishSourceHolder(DishModels.DishSource f) {
        firstSource = f;
    }

    public DishSourceHolder(DishModels.DishSourceAlt s) {
        secondSource = s;
    }

    /**
     * Only the DishSourceAlt constructor sets secondSource, so a holder built from a DishSource,
     * or from a null DishSourceAlt, returns true.
     */
    public boolean isFirstSource() {
        return secondSource == null;
    }

}
