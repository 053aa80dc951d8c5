/*
 * Names for groups of order validation rules; each constant's name field equals its own constant
 * name and is read through getName.
 */
package com.sankuai.sjst.ls.common.constant.order;

public enum DcOrderValidationGroupCodeEnum {

    /**
     * 订单校验分组，后续添加新的订单校验规则时，需要在此添加对应的分组code
     */
    BASE("BASE"),
    TABLE("TABLE"),
    DISH("DISH"),
    PAYMENT("PAYMENT"),
    VIP("VIP"),
    CAMPAIGN("CAMPAIGN");


    private final String name;


    DcOrderValidationGroupCodeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
