package com.sankuai.sjst.ls.common.constant.dish;

/**
 * Codes of a dish line.
 */
public class DishConstant {

    /**
     * 菜品状态: 1 暂存, 2 已下单, 3 已退菜, 4 已转台
     */
    public enum StatusEnum {
        STATUS_STORAGE(1),
        STATUS_PLACE(2),
        STATUS_RETREAT(3),
        STATUS_TRANSFER(4),
        ;

        private int code;

        StatusEnum(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
