/*
 * Holds one campaign's configuration (its timing, target, type and exclusivity) together with the
 * preference rules it applies, as a plain data carrier whose accessors, equality and string form
 * Lombok generates from every field.
 */
package com.sankuai.sjst.ls.bo.campaign.config;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@ApiModel
@Data
@EqualsAndHashCode
@ToString
public class CampaignBaseBO {
    @ApiModelProperty
    private List<CampaignPreferenceRuleBO> rules;
    private Integer tenantId;
    private Integer poiId;
    @ApiModelProperty(value = "活动id")
    private Long campaignId;
    @ApiModelProperty(value = "活动标题")
    private String title;
    @ApiModelProperty(value = "优惠对象  NONE:0, ORDER:1, DISH:2")
    private Integer targetType;
    @ApiModelProperty(value = "活动类型")
    private Integer preferenceType;

    @ApiModelProperty(value = "优惠是否互斥")
    private Boolean isTargetExclusion;
    /**
     * Dates and times are kept as strings in the example formats, and nothing in this class parses
     * or checks them.
     */
    @ApiModelProperty(value = "活动开始日期 20170101")
    private String startDate;
    @ApiModelProperty(value = "活动结束日期")
    private String endDate;
    @ApiModelProperty(value = "活动开始时间 08:00")
    private String startTime;
    @ApiModelProperty(value = "活动结束时间")
    private String endTime;
    @ApiModelProperty(value = "活动有效星期 1,2,3,4,5,6,7")
    private String weekdays;
}
