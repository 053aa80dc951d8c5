/*
 * Carries one campaign applied to an order, with its rule, target, preference values and condition
 * and preference serial numbers. Lombok's @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.sankuai.erp.domain.bean.checkout;

import java.util.List;

import lombok.Data;

@Data
public class LSCampaignTO {

    private String orderId;
    private String campaignName;
    private String campaignReason;
    private int status;
    private Long tradeNo;
    private Long campaignId;
    /**
     * New instances start with source set to 1, while status starts at 0 and the other boxed
     * fields start as null.
     */
    private Integer source = 1;
    /**
     * 优惠规则
     */
    private String reduceRule;
    /**
     * 减免目标类型
     */
    private Integer targetType;
    /**
     * 减免方式
     */
    private Integer preferenceType;
    /**
     * 作用方式，是否排除
     */
    private Boolean isTargetExclusion;

    /**
     * 减免金额
     */
    private Integer reduceAmount;
    /**
     * 优惠值
     */
    private Integer preferenceValue;
    /**
     * 条件序号
     */
    private List<Integer> conditionSerialNo;
    /**
     * 优惠序号
     */
    private List<Integer> preferenceSerialNo;

}
