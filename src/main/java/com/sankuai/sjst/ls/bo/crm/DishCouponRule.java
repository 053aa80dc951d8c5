package com.sankuai.sjst.ls.bo.crm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

/**
 * 优惠券减免规则
 */
@ApiModel
@Data
@Builder
public class DishCouponRule {

    /**
     * (String) 券码
     */
    @ApiModelProperty(value = "券码")
    public String couponId;

    /**
     * (int) 条件菜品
     */
    @ApiModelProperty(value = "条件菜品")
    public int skuId;

    /**
     * (int) 减免金额（分）
     */
    @ApiModelProperty(value = "减免金额（分）")
    public int reduction;

    /**
     * 是否可用 (Boolean)
     */
    @ApiModelProperty
    public Boolean enable;

    /**
     * (String) 优惠标题
     */
    @ApiModelProperty
    public String title;
}
