/*
 * Holds one dish line of a dining order as a plain record; Lombok @Data generates its getters,
 * setters, equals, hashCode and toString, and the class carries the @NoProGuard marker. groupId
 * starts at -1, while every other numeric field defaults to zero, each boolean to false and each
 * object field to null.
 */
package com.sankuai.erp.domain.bean.to.v2.order;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import lombok.Data;

/**
 * Description: 菜品item
 */
@NoProGuard
@Data
@Deprecated
public class DishTO {
    /**
     * 菜品Id
     */
    private int spuId;

    /**
     * 款式Id(菜品Id为券的时候出现)
     */
    private int skuId;

    /**
     * 组合组id
     */
    private int groupId = -1;

    /**
     * 组合父item的id
     */
    private String dishId;

    /**
     * 菜品份数
     */
    private int count;

    /**
     * weightCount is a double kept apart from the int count, and nothing in this class ties it to
     * count or to the weight flag.
     */
    private double weightCount;

    /**
     * Because weight is a primitive boolean, Lombok names its getter isWeight rather than
     * getWeight.
     */
    private boolean weight;

    /**
     * 组合父item下菜品的份数
     */
    private int comboCount;

    /**
     * 待叫服务标识
     */
    private boolean laterServing;

    /**
     * 称重菜信息
     */
    private String attrs;

    /**
     * 备注
     */
    private String comment;
    /**
     * 组合内菜品的备注
     */
    private String comboComment;

    /**
     * 是否临时菜
     */
    private boolean temporary;

    /**
     * 菜品名称
     */
    private String name;

    /**
     * 规格
     */
    private String specs;

    /**
     * 单价
     */
    private int price;

    /**
     * 实际价格
     */
    private int actualPrice;

    /**
     * 父id
     */
    private String parentDishId;

    /**
     * 父id类型
     */
    private int parentType;

    /**
     * 会员价, 现价
     */
    private int memberPrice;


    /**
     * 菜品打印机ID
     */
    private String printerId;

}
