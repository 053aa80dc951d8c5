package com.sankuai.sjst.ls.to.order;

import com.sankuai.sjst.ls.common.constant.order.OrderDishConstant;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * One dish line of an order as the calculation sees it. The field names are the JSON names of the
 * waiter's DishTO, which converts into this class through JSON.
 */
@Data
@ApiModel
public class OrderDishTO {

    private Long id;

    @ApiModelProperty(value = "订单Id")
    private String orderId;

    private Integer tenantId;

    private Integer poiId;

    @ApiModelProperty(value = "单中菜品的唯一编号")
    private String dishNo;

    @ApiModelProperty(value = "父菜品编号: 加价菜的主菜, 套餐明细的套餐")
    private String parentDishNo;

    private Integer spuId;

    private Integer skuId;

    @ApiModelProperty(value = "父菜品skuId, 由计算填充")
    private Integer parentSkuId;

    private Integer cateId;

    private String name;

    private String spuName;

    private String specs;

    @ApiModelProperty(value = "菜品类型 OrderDishConstant.NewTOType")
    private Integer type;

    @ApiModelProperty(value = "父菜品类型 OrderDishConstant.ParentTypeEnum")
    private Integer parentType;

    @ApiModelProperty(value = "菜品状态 DishConstant.StatusEnum")
    private Integer status;

    @ApiModelProperty(value = "数量")
    private Integer count;

    @ApiModelProperty(value = "是否称重菜")
    private Boolean weight;

    @ApiModelProperty(value = "称重数量")
    private Double weightCount;

    @ApiModelProperty(value = "是否临时菜")
    private Boolean temporary;

    @ApiModelProperty(value = "单价")
    private Integer price;

    @ApiModelProperty(value = "会员价")
    private Integer memberPrice;

    @ApiModelProperty(value = "实际单价")
    private Integer actualPrice;

    @ApiModelProperty(value = "总价")
    private Integer totalPrice;

    @ApiModelProperty(value = "分摊后实收, 由计算填充")
    private Integer apportionPrice;

    @ApiModelProperty(value = "是否套餐")
    private Boolean combo;

    private String attrs;

    private String comment;

    private String comboComment;

    private Integer serialNo;

    private Long createdTime;

    private Long modifyTime;

    public OrderDishTO() {
    }

    /**
     * A field-for-field copy of another dish.
     */
    public OrderDishTO(OrderDishTO other) {
        id = other.id;
        orderId = other.orderId;
        tenantId = other.tenantId;
        poiId = other.poiId;
        dishNo = other.dishNo;
        parentDishNo = other.parentDishNo;
        spuId = other.spuId;
        skuId = other.skuId;
        parentSkuId = other.parentSkuId;
        cateId = other.cateId;
        name = other.name;
        spuName = other.spuName;
        specs = other.specs;
        type = other.type;
        parentType = other.parentType;
        status = other.status;
        count = other.count;
        weight = other.weight;
        weightCount = other.weightCount;
        temporary = other.temporary;
        price = other.price;
        memberPrice = other.memberPrice;
        actualPrice = other.actualPrice;
        totalPrice = other.totalPrice;
        apportionPrice = other.apportionPrice;
        combo = other.combo;
        attrs = other.attrs;
        comment = other.comment;
        comboComment = other.comboComment;
        serialNo = other.serialNo;
        createdTime = other.createdTime;
        modifyTime = other.modifyTime;
    }

    /**
     * 套餐 (固定, 分组或新套餐) 的整行
     */
    public boolean isDishCombo() {
        return type != null && (type == OrderDishConstant.NewTOType.FIXED_COMBO.getCode()
                || type == OrderDishConstant.NewTOType.GROUP_COMBO.getCode()
                || type == OrderDishConstant.NewTOType.NEW_COMBO.getCode());
    }

    /**
     * 加价菜
     */
    public boolean isSideDish() {
        return type != null && type == OrderDishConstant.NewTOType.SIDE_DISH.getCode();
    }

    /**
     * 新套餐整组
     */
    public boolean isNewComboWhole() {
        return type != null && type == OrderDishConstant.NewTOType.NEW_COMBO.getCode();
    }

    /**
     * 新套餐明细
     */
    public boolean isNewComboIndividual() {
        return parentType != null && parentType == OrderDishConstant.ParentTypeEnum.NEW_COMBO.getCode()
                && !isNewComboWhole();
    }

    /**
     * Clears every field to null so the instance can be reused from OrderPoolUtils.
     */
    public void reset() {
        id = null;
        orderId = null;
        tenantId = null;
        poiId = null;
        dishNo = null;
        parentDishNo = null;
        spuId = null;
        skuId = null;
        parentSkuId = null;
        cateId = null;
        name = null;
        spuName = null;
        specs = null;
        type = null;
        parentType = null;
        status = null;
        count = null;
        weight = null;
        weightCount = null;
        temporary = null;
        price = null;
        memberPrice = null;
        actualPrice = null;
        totalPrice = null;
        apportionPrice = null;
        combo = null;
        attrs = null;
        comment = null;
        comboComment = null;
        serialNo = null;
        createdTime = null;
        modifyTime = null;
    }
}
