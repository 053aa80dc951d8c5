/*
 * Holds the result of placing an order: the order id and version, whether it succeeded, the dishes
 * and campaigns that went through, and any dishes only partly sold out.
 */
package com.sankuai.sjst.ls.to.order;

import java.util.List;

import lombok.Data;

@Data
public class PlaceOrderResultVO {
    private String orderId;
    private Integer orderVersion;

    /**
     * 是否下单成功
     */
    private boolean isSuccess;
    /**
     * 下单成功的商品信息
     */
    private List<OrderDishTO> successDishes;
    /**
     * 下单成功的活动信息
     */
    private List<OrderCampaignTO> successCampaigns;
    /**
     * 部分售罄菜品信息
     */
    private List<SellingOffDishTO> sellingOffDishes;


    /**
     * These codes match SellingOffDishTO.type, where 1 is a set combo, 2 is an optional combo, and
     * any other value, such as this 0, is an ordinary dish.
     */
    public static final int DISH = 0;
    public static final int FIX_COMBO = 1;
    public static final int OPTIONAL_COMBO = 2;

    /**
     * 部分售罄菜品实体类。
     */
    @Data
    public static class SellingOffDishTO {
        /**
         * 菜品名
         */
        private String name;

        /**
         * 下单数量
         */
        private Integer num;

        /**
         * 菜品备注
         */
        private String comment;

        /**
         * 售罄数量。
         */
        private Double sellingOff;

        /**
         * 类型：
         * 1：套餐
         * 2：任选组合商品
         * 非1或2：普通商品
         */
        private Integer type;
    }
}
