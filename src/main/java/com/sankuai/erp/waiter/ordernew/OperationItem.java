package com.sankuai.erp.waiter.ordernew;

/**
 * 单品操作
 */
public enum OperationItem {
    DEFAULT(0, "默认"),
    LATER_ON_DISH(1, "稍后上菜"),
    TRANSFER_DISH(2, "转菜"),
    URGE_DISH(3, "催菜"),
    PRESENT_DISH(4, "赠菜"),
    DISCOUNT_DISH(5, "折扣"),
    REMOVE_DISH(6, "退菜"),
    SERVE_DISH(7, "起菜"),
    CANCEL_DISCOUNT_DISH(8, "取消折扣"),
    CANCEL_PRESENT_DISH(9, "取消赠菜"),
    REMOVE_SIDE_DISH(10, "退加料");

    /**
     * This id is what a button click dispatches.
     */
    private int id;
    private String name;


    private OperationItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * The setters change the shared constant for the whole process, not one use of it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
