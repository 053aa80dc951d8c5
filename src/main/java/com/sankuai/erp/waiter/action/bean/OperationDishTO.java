package com.sankuai.erp.waiter.action.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * 餐单点菜信息
 *
 */
@NoProGuard
public class OperationDishTO {
    /** 订单id */
    public String orderId;

    /** 订单version */
    public int orderVersion;

    /** 订单备注 */
    public String comment;

    /** 点菜的具体信息 */
    public List<OperationDishItemTO> dishList;
}
