package com.sankuai.sjst.ls.bo.crm;

import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRule;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

/**
 * 会员计算信息: the member's rules for one order's calculation.
 */
@ApiModel
@Data
@Builder
public class VipInfo {

    @ApiModelProperty(value = "会员版本 VipVersionEnum")
    public Integer version;

    @ApiModelProperty(value = "会员整单折扣规则")
    public OrderDiscountRule vipOrderDiscountRule;

    @ApiModelProperty(value = "积分规则")
    public PointRule pointRule;

    @ApiModelProperty(value = "满减券规则")
    public FullCouponRule fullCouponRule;
}
