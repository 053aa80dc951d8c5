/*
 * Holds one spend-threshold coupon rule as a Lombok data object with getters, setters and a
 * builder; its all-args constructor is package-private, so code outside this package builds
 * instances through the builder.
 */
package com.sankuai.sjst.ls.bo.crm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * 满减券规则
 */
@ApiModel
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Data
public class FullCouponRule {

    @ApiModelProperty(value = "券码")
    public String couponId;

    /**
     * Held in fen, so 10000 means a spend threshold of 100.00.
     */
    @ApiModelProperty(value = "达标金额（分）")
    public int targetAmount;

    /**
     * Also in fen: 2000 takes 20.00 off.
     */
    @ApiModelProperty(value = "减免金额（分）")
    public int reduction;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    @ApiModelProperty
    public Boolean enable;

    @ApiModelProperty
    public String title;
}
