/*
 * Carries one SKU line of an ordered dish: identifiers, spec and attribute text, a fractional
 * portion count, and unit and settlement prices as integer amounts in fen. Lombok @Data supplies
 * getters, setters, equals and hashCode, and the hand-written toString below takes the place of
 * the generated one. Instances are grouped in the skues list of DcOrderDishItemTO.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 订单菜品TO
 *
 */
@ApiModel
@Data
public class DcOrderDishTO {
    /**
     * 菜品（SKU）ID
     */
    @ApiModelProperty(value = "菜品skuId")
    private Integer skuId;
    /**
     * 套餐组ID
     */
    @ApiModelProperty(value = "可选套餐分组Id 固定套餐/单品 默认为0")
    private Integer comboGroupId;
    /**
     * 菜品SKU编号
     */
    @ApiModelProperty(value = "菜品SKU编号")
    private String skuNo;
    /**
     * 菜品SKU名称
     */
    @ApiModelProperty(value = "商品名称")
    private String skuName;
    /**
     * 菜品（SPU）ID
     */
    @ApiModelProperty(value = "spuId")
    private Integer spuId;
    /**
     * 菜品（SPU）名称
     */
    @ApiModelProperty(value = "spu名称")
    private String spuName;
    /**
     * 菜品规格，如：大、中、小
     */
    @ApiModelProperty(value = "规格，如大、中、小")
    private String specs;
    /**
     * 菜品属性
     */
    @ApiModelProperty(value = "菜品属性")
    private String attrs;
    /**
     * 份数
     */
    @ApiModelProperty(value = "份数")
    private Double count;
    /**
     * 单价，分
     */
    @ApiModelProperty(value = "单价，单位分")
    private Integer price;
    /**
     * 结算单价，分
     */
    @ApiModelProperty(value = "结算单价，单位分")
    private Integer actualPrice;
    /**
     * 用户ID
     */
    @ApiModelProperty(value = "用户ID")
    private String userId;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private long createdTime;
    /**
     * 菜品序号 uuid
     */
    @ApiModelProperty(value = "菜品序号 uuid")
    private String dishNo;

    /**
     * Prints every field in declaration order and wraps String fields in single quotes, so a null
     * name prints as 'null'; createdTime is a primitive long and prints 0 when never set.
     */
    @Override
    public String toString() {
        return "DcOrderDishTO{skuId=" + skuId + ", comboGroupId=" + comboGroupId + ", skuNo='" + skuNo + "', skuName='"
                + skuName + "', spuId=" + spuId + ", spuName='" + spuName + "', specs='" + specs + "', attrs='" + attrs
                + "', count=" + count + ", price=" + price + ", actualPrice=" + actualPrice + ", userId='" + userId
                + "', createdTime=" + createdTime + ", dishNo='" + dishNo + "'}";
    }
}
