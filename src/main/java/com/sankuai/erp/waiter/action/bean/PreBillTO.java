package com.sankuai.erp.waiter.action.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 预结账接口入参
 */
@NoProGuard
public class PreBillTO {
    /**
     * 订单id
     */
    public String orderId;
    /**
     * 当前订单版本号
     */
    public int orderVersion;
    /**
     * 业务类型
     */
    public int businessType;
    /**
     * 算价结果
     */
    public OrderCalculateResult calculateResult;
    /**
     * 是否仅在主服务端打印
     */
    public boolean printOnMaster;
}
