package com.sankuai.erp.domain.bean.to.v2.order;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * Description 活动
 *
 */
@Deprecated
@NoProGuard
@Data
@ToString
public class CampaignTO {

    /**
     * 活动名称。
     */
    private String campaignName;

    /**
     * 优惠原因。
     */
    private String campaignReason;

    /**
     * 活动状态。
     */
    private int status;

    /**
     * 活动id
     */
    private long campaignId;

    /**
     * 活动来源
     */
    private int source;

    /**
     * 活动调整目标
     */
    private int targetType;

    /**
     * 活动优惠方式
     */
    private int preferenceType;

    /**
     * 是否互斥
     */
    private boolean targetExclusion;

    /**
     * 优惠方案
     */
    private String reduceRule;

    /**
     * 优惠金额
     */
    private int reduceAmount;

    /**
     * 交易流水
     */
    private long tradeNo;

    /**
     * 条件菜品
     */
    private List<String> conditionDishIds;

    /**
     * 生效菜品
     */
    private List<String> preferenceDishIds;
}
