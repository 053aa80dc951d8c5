/*
 * Holds the result of an ordering call: order id and version, a success flag, and three lists for
 * accepted dishes, accepted campaigns and sold-out dishes, with each sold-out entry described by
 * the nested type.
 */
package com.sankuai.sjst.ls.to.order;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 点单结果
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OrderingResultTO {

    private String orderId;

    private Integer orderVersion;

    /**
     * Lombok generates isSuccess() and setSuccess() for this field, so the setter drops the is
     * prefix.
     */
    private boolean isSuccess;

    /**
     * 成功的普通菜
     */
    @Builder.Default
    private List<OrderDishTO> successDishes = new ArrayList<>();

    /**
     * 成功的营销活动列表
     */
    @Builder.Default
    private List<OrderCampaignTO> successCampaigns = new ArrayList<>();

    /**
     * 估清菜品
     */
    @Builder.Default
    private List<SellingOffDishTO> sellingOffDishes = new ArrayList<>();

    /**
     * These are static, so Lombok leaves them out of the builder, the constructors and the
     * accessors.
     */
    public static final int DISH = 0, FIX_COMBO = 1, OPTIONAL_COMBO = 2;

    @Override
    public String toString() {
        // Because this toString is written by hand, Lombok generates none; each list prints
        // through its elements' own toString.
        return "OrderingResultTO{orderId='" + orderId + "', orderVersion=" + orderVersion + ", isSuccess=" + isSuccess
                + ", successDishes=" + successDishes + ", successCampaigns=" + successCampaigns + ", sellingOffDishes="
                + sellingOffDishes + "}";
    }

    @Data
    @ToString
    public static class SellingOffDishTO {

        private String name;

        private Integer num;

        private String comment;

        private Double sellingOff;

        private Integer type;
    }
}
