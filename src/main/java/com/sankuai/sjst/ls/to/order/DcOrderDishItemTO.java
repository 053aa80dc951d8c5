/*
 * Describes one ordered dish entry: a SPU with its kind code, combo count and prices, the ordering
 * user, and its SKU lines in skues. The kind code, compared with the KIND_* constants, drives the
 * type checks, the legality check and the mapping to an OrderDishConstant parent type code.
 */
package com.sankuai.sjst.ls.to.order;

import com.sankuai.sjst.ls.common.constant.order.OrderDishConstant;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单菜品项TO
 *
 */
@ApiModel
@Data
public class DcOrderDishItemTO {
    /**
     * 菜品（SPU）ID
     */
    @ApiModelProperty(value = "spuID")
    private Integer spuId;
    /**
     * 菜品（SPU）名称
     */
    @ApiModelProperty(value = "spu名称")
    private String spuName;
    /**
     * 套餐菜品份数
     */
    @ApiModelProperty(value = "套餐数量")
    private Double comboCount;
    /**
     * 套餐价格
     */
    @ApiModelProperty(value = "套餐价格")
    private Integer comboPrice;
    /**
     * 套餐实际售价
     */
    @ApiModelProperty(value = "套餐实际售价")
    private Integer comboActualPrice;
    /**
     * 1 普通菜 2 套餐 3 新(总价)套餐 4 主菜/配菜
     */
    @ApiModelProperty(value = "1 普通菜 2 套餐 3 新(总价)套餐")
    private Integer kind;
    /**
     * 用户id
     */
    @ApiModelProperty(value = "用户id")
    private String userId;

    /**
     * 菜品sku列表
     */
    @ApiModelProperty(value = "菜品sku列表")
    private List<DcOrderDishTO> skues = new ArrayList<>();

    /**
     * 用户类型
     */
    @ApiModelProperty(value = "用户类型 1 微信 2 支付宝")
    private Integer userType;

    /**
     * 父级菜品编号
     */
    @ApiModelProperty(value = "父级菜品编号(套餐/主菜)")
    private String dishNo;

    /**
     * Group id 0 matches the comboGroupId default that DcOrderDishTO documents for fixed combos
     * and single dishes.
     */
    public static final int DEFAULT_GROUP_ID = 0;
    public static final int KIND_NORMAL = 1;
    public static final int KIND_COMBO = 2;
    public static final int KIND_COMBO_NEW = 3;
    public static final int KIND_MAIN_SIDE = 4;

    /**
     * Each kind check unboxes the Integer kind, so calling it while kind is null throws
     * NullPointerException.
     */
    public boolean isNewCombo() {
        return KIND_COMBO_NEW == this.kind;
    }

    public boolean isOldCombo() {
        return KIND_COMBO == this.kind;
    }

    public boolean isCombo() {
        return isNewCombo() || isOldCombo();
    }

    public boolean isMainSideDish() {
        return KIND_MAIN_SIDE == this.kind;
    }

    /**
     * 是否是普通菜品
     */
    public boolean isNormalDish() {
        return KIND_NORMAL == this.kind;
    }

    /**
     * 数据是否合法
     */
    public boolean ifDataLegal() {
        // A normal dish is legal only with exactly one SKU line; kinds 2, 3 and 4 pass with any
        // number of SKU lines, even none, and any other code, such as 0 or 5, fails.
        return (KIND_NORMAL == this.kind && 1 == this.skues.size())
                || KIND_COMBO == this.kind
                || KIND_COMBO_NEW == this.kind
                || KIND_MAIN_SIDE == this.kind;
    }

    /**
     * Kinds 3, 2 and 4 map to the NEW_COMBO, COMBO and SIDE codes; kind 1 and any unrecognized
     * kind, such as 7, fall through to NORMAL.
     */
    public int getParentType() {
        return isNewCombo() ? OrderDishConstant.ParentTypeEnum.NEW_COMBO.getCode() :
                isOldCombo() ? OrderDishConstant.ParentTypeEnum.COMBO.getCode() :
                        isMainSideDish() ? OrderDishConstant.ParentTypeEnum.SIDE.getCode() :
                                OrderDishConstant.ParentTypeEnum.NORMAL.getCode();
    }

    /**
     * Takes the place of the Lombok-generated toString; each SKU line prints in DcOrderDishTO's
     * own format.
     */
    @Override
    public String toString() {
        return "DcOrderDishItemTO{spuId=" + spuId + ", spuName='" + spuName + "', comboCount=" + comboCount
                + ", comboPrice=" + comboPrice + ", comboActualPrice=" + comboActualPrice + ", kind=" + kind
                + ", userId='" + userId + "', skues=" + skues.toString() + ", userType=" + userType + ", dishNo='"
                + dishNo + "'}";
    }
}
