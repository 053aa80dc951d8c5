package com.sankuai.erp.waiter.action.bean;

import com.google.gson.annotations.SerializedName;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 餐单点菜信息
 *
 */
@NoProGuard
public class OperationDishItemTO {
    /** 菜品编码 */
    @SerializedName(value = "dishNo")
    public String dishId;

    /** 套餐编码 */
    @SerializedName(value = "comboDishNo")
    public String comboId;

    /** 是否套餐 */
    public boolean isCombo;

    /** 数量 */
    public int count;

}
