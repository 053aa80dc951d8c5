package com.sankuai.erp.waiter.ordernew;

/**
 * Each constant lists the buttons in display order. Button i shows mItems[i], and any extra
 * buttons are hidden.
 */
public enum OperationCombo {
    NORMAL(OperationItem.URGE_DISH, OperationItem.REMOVE_DISH), //普通
    NORMAL_DISCOUNT(OperationItem.URGE_DISH, OperationItem.REMOVE_DISH), //普通-折扣
    NORMAL_PRESENT(OperationItem.URGE_DISH, OperationItem.REMOVE_DISH), //普通-赠菜

    WAIT(OperationItem.SERVE_DISH, OperationItem.REMOVE_DISH), //等叫，等待上菜
    WAIT_DISCOUNT(OperationItem.SERVE_DISH, OperationItem.REMOVE_DISH), //等叫-折扣
    WAIT_PRESENT(OperationItem.SERVE_DISH, OperationItem.REMOVE_DISH); //等叫-赠菜

    private OperationCombo(OperationItem... items) {
        mItems = items;
    }

    /**
     * Public and mutable, so a change affects every holder that uses the same constant.
     */
    public OperationItem[] mItems;
}
