/*
 * Campaign preference rule dish data: a Lombok-generated data holder with Swagger metadata that
 * links a campaign, tenant and POI to one rule and one dish, with that dish's price and value.
 */
package com.sankuai.sjst.ls.bo.campaign.config;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The generated equals and hashCode compare all eight fields, so two entries for the same dish and
 * rule that differ only in price are not equal.
 */
@EqualsAndHashCode
@ToString
@ApiModel
@Setter
@Getter
public class CampaignPreferenceRuleDishBO{
    @ApiModelProperty(value = "优惠id")
    private Long campaignId;

    private Integer tenantId;

    private Integer poiId;

    @ApiModelProperty(value = "优惠方案id")
    private Long preferenceRuleId;

    @ApiModelProperty(value = "优惠规则类型 条件规则 CONDITION:1, 优惠结果规则 PREFERENCE:2")
    private Integer type;

    @ApiModelProperty(value = "优惠规则菜品配型")
    private Integer dishId;
    
    @ApiModelProperty(value = "优惠价格")
    private Integer preferencePrice;

    @ApiModelProperty(value = "优惠值(与preferenceType搭配)")
    private Integer preferenceValue;



}
