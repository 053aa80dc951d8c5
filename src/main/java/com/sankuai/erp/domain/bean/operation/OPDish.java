/*
 * Holds one dish line of an operation record as a Lombok @Data bean, so getters, setters, equals,
 * hashCode and toString are generated for every field.
 */
package com.sankuai.erp.domain.bean.operation;

import lombok.Data;

@Data
public class OPDish{

    /**
     * Values for the primitive status field; a new instance starts at 0, which already equals
     * STATUS_FAILURE until set.
     */
    public static final int STATUS_FAILURE = 0;
    public static final int STATUS_SUCCESS = 1;

    private String name;
    private Integer num;
    //价格
    private Integer price;
    private Integer memberPrice;
    //改价类型
    private Integer reviseType;
    private Integer revisedPrice;
    private Integer actualPrice;
    //菜品合计
    private Integer totalPrice;
    private Integer serialNo;  //菜品系统编号

    private Integer skuId;

    //规格
    private String specs;

    private Integer spuId;
    private String spuName;
    private Integer isCombo;
    private Integer spuCount;
    private Integer groupId;
    private Integer boxCount;
    private Integer boxTotalPrice;

    //菜品备注
    private String comment;

    //菜品做法
    private String attr;

    //退菜原因
    private String reason;

    //父菜品的系统编号
    private Integer parentNo;
    //父菜品的类型
    private Integer parentType;

    private Integer type;

    private int status;

}
