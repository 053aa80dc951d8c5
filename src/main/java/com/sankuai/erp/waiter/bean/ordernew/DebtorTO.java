/*
 * Data holder for the debtor attached to an order checkout, exposed as public fields.
 */
package com.sankuai.erp.waiter.bean.ordernew;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class DebtorTO {
    public long payDebtorAmount;
    public String name;
    public String contact;
    public int type;
    public String companyName;
    public Integer individualId;
}
