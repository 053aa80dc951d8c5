package com.sankuai.sjst.ls.common.constant.order;

/**
 * Codes of an order dish line (OrderDishTO). The type codes are those the waiter's DishTO carries
 * (DISH_TYPE_*), the parent type codes those of its PARENT_TYPE_*.
 */
public class OrderDishConstant {

    /**
     * 菜品类型 (OrderDishTO.type)
     */
    public enum NewTOType {
        NORMAL_DISH(-1),
        SIDE_DISH(-2),
        FIXED_COMBO(-3),
        GROUP_COMBO(-4),
        NEW_COMBO(-5),
        ;

        private int code;

        NewTOType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 父菜品类型 (OrderDishTO.parentType)
     */
    public enum ParentTypeEnum {
        NORMAL(1),
        SIDE(2),
        COMBO(3),
        NEW_COMBO(4),
        ;

        private int code;

        ParentTypeEnum(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
