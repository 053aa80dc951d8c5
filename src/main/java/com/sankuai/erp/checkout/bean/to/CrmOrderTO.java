/*
 * Carries an order id together with member information, filling the inherited orderId field and
 * leaving the other inherited order fields at their defaults.
 */
package com.sankuai.erp.checkout.bean.to;

import com.sankuai.erp.waiter.vippay.model.CrmVipInfo;
import com.sankuai.erp.domain.bean.to.BaseOrderTO;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * Description: CrmOrderTO
 */
@NoProGuard
public class CrmOrderTO extends BaseOrderTO {
    public CrmVipInfo crmVipInfo; // 会员信息

    public CrmOrderTO(String orderId, CrmVipInfo crmVipInfo) {
        this.orderId = orderId;
        this.crmVipInfo = crmVipInfo;
    }
}
