/*
 * Campaign rule base class: holds a campaign's identity, its validity window and its rule list.
 * The static newInstance factory maps a target type and preference type pair to the matching
 * subclass. isExpire checks a timestamp against the window. toOrderCampaign turns the rule into
 * the order-side transfer object.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import com.sankuai.sjst.ls.common.constant.campaign.CampaignSourceTypeEnum;
import com.sankuai.sjst.ls.common.util.TimeZoneUtils;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

/**
 * Base class of campaign rules; {@link #newInstance} picks the concrete rule by target and preference type.
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
public abstract class AbstractCampaignRule {

    private static final LocalDateTime TIME_ZERO = new LocalDateTime(0L, TimeZoneUtils.getEast8Zone());

    /**
     * Fixed by each subclass through the package-private constructor. It is read back in
     * toOrderCampaign.
     */
    final int targetType;

    final int preferenceType;

    private Integer tenantId;

    private Integer poiId;

    /**
     * 优惠Id
     */
    private Long campaignId;

    /**
     * 优惠标题
     */
    private String title;

    private Boolean isTargetExclusion;

    /**
     * 起始日期
     */
    private LocalDate startDate;
    /**
     * 结束日期
     */
    private LocalDate endDate;

    /**
     * 起始时间
     */
    private LocalTime startTime;
    /**
     * 结束时间
     */
    private LocalTime endTime;

    /**
     * 使用星期
     */
    private List<Integer> weekdays;

    private List<CampaignRule> campaignRules;


    /**
     * Package-private, so only classes in this package can subclass and set the two type codes.
     */
    AbstractCampaignRule(int targetType ,int preferenceType) {
        this.targetType = targetType;
        this.preferenceType = preferenceType;
    }

    /**
     * Each subclass fills in how the rule turns its data into matching logic. The dish custom base
     * leaves this empty.
     */
    public abstract void parseRules();
    
    /**
     * The typeof checks run in order, and the first match wins. If two predicates accept the same
     * pair, the order of the branches decides which subclass is built.
     */
    public static AbstractCampaignRule newInstance(Integer targetType , Integer preferenceType){
        AbstractCampaignRule rule;
        if (DishCustomDiscountRule.typeof(targetType , preferenceType)){
            rule = new DishCustomDiscountRule();
        }else if (DishCustomFreeRule.typeof(targetType , preferenceType)){
            rule = new DishCustomFreeRule();
        }else if (DishDiscountRule.typeof(targetType , preferenceType)){
            rule = new DishDiscountRule();
        }else if (DishFreeRule.typeof(targetType , preferenceType)){
            rule = new DishFreeRule();
        }else if (DishSecondDiscountRule.typeof(targetType , preferenceType)){
            rule = new DishSecondDiscountRule();
        }else if (DishSecondReductionRule.typeof(targetType , preferenceType)){
            rule = new DishSecondReductionRule();
        }else if (OrderDiscountRule.typeof(targetType , preferenceType)){
            rule = new OrderDiscountRule();
        }else if (OrderCustomFreeRule.typeof(targetType , preferenceType)){
            rule = new OrderCustomFreeRule();
        }else if (OrderCustomDiscountRule.typeof(targetType , preferenceType)){
            rule = new OrderCustomDiscountRule();
        }else if(MultiDiscountRule.typeof(targetType , preferenceType)){
            rule = new MultiDiscountRule();
        }else if (FullReduceOrderRule.typeof(targetType , preferenceType)){
            rule = new FullReduceOrderRule();
        }else {
            // No rule matches this pair, so callers must handle a null result.
            rule = null;
        }
        return rule;
    }

    /**
     * Returns true when the instant falls outside any configured bound. A null bound or a null
     * weekday list is skipped. All checks use the zone from TimeZoneUtils.getEast8Zone().
     */
    public boolean isExpire(long epochMillis) {
        LocalDateTime time = new LocalDateTime(epochMillis , TimeZoneUtils.getEast8Zone());
        // The comparisons are strict, so a time equal to a bound still counts as valid. For
        // example, with endTime 22:00, a time of 22:00 passes, but 22:00:30 is after it and counts
        // as expired. The weekday check uses Joda's getDayOfWeek value, and an empty list matches
        // no day.
        return (this.startDate != null && time.toLocalDate().isBefore(this.startDate))
                || (this.endDate != null && time.toLocalDate().isAfter(this.endDate))
                || (startTime != null && time.toLocalTime().isBefore(startTime))
                || (endTime != null && time.toLocalTime().isAfter(endTime))
                // 数组可能为空
                || ((weekdays != null && !weekdays.contains(time.getDayOfWeek())));
    }

    /**
     * Only the id, title and the two type codes are copied. The dates, weekdays and campaignRules
     * are not carried over. The source is always SOURCE_POS.
     */
    public OrderCampaignTO toOrderCampaign() {
        OrderCampaignTO campaignTO = new OrderCampaignTO();
        campaignTO.setCampaignId(this.campaignId);
        campaignTO.setCampaignName(this.title);
        campaignTO.setTargetType(this.targetType);
        campaignTO.setPreferenceType(this.preferenceType);
        campaignTO.setSource(CampaignSourceTypeEnum.SOURCE_POS.getCode());
        return campaignTO;
    }
}
