/*
 * Describes one preference rule of a campaign: a condition that the order or items must meet, and
 * the discount granted once it is met, with the dishes for each side held in two lists of the same
 * element type.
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
public class CampaignPreferenceRuleBO {
    @ApiModelProperty
    private List<CampaignPreferenceRuleDishBO> conditionRules;

    @ApiModelProperty
    private List<CampaignPreferenceRuleDishBO> preferenceRules;

    private Long id;
    /**
     * These ids repeat the owning campaign's ids, and nothing here keeps them in step with
     * CampaignBaseBO.
     */
    private Long campaignId;
    private Integer tenantId;
    private Integer poiId;

    @ApiModelProperty(value = "前置条件  ORDER:1, ALL_DISH:2, CUSTOM_DISH:3")
    private Integer conditionScope;
    /**
     * The unit follows conditionScope: for dish scopes it is an item count, and for the order
     * scope it is an amount.
     */
    @ApiModelProperty(value = "满足该条件所需购买的商品数目，或订单需要满足的金额")
    private Integer conditionCount;
    @ApiModelProperty(value = "优惠力度 percentage, cut")
    private Integer preferenceValue;
    @ApiModelProperty(value = "优惠商品 ORDER:1, ALL_DISH:2, CUSTOM_DISH:3")
    private Integer preferenceScope;
    @ApiModelProperty(value = "该项优惠最多覆盖的商品数量")
    private Integer preferenceCount;
}
