package com.sankuai.sjst.ls.vo.checkout;

import io.swagger.annotations.e;

/**
 * 订单信息
 */
@io.swagger.annotations.d
public class CheckoutOrderInfo {
    /**
     * Public mutable fields with no accessors. Unset int fields read as 0 and unset strings as
     * null.
     */
    @e(a = "订单id")
    public String  orderId;
    @e(a = "业务类型")
    public int     businessType;
    @e(a = "订单类型")
    public int     orderType;
    @e(a = "桌台名称")
    public String  tableName;
    @e(a = "桌台号")
    public int     tableNo;
}
