/*
 * Carries one dish's sell-out plan: its integer id and the planned number of portions as a double,
 * so fractional portions can be held, read and written through plain getters and setters.
 */
package com.sankuai.erp.waiter.bean.sellingoff;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 沽清功能
 * 描述：沽清EntryTO
 */
@NoProGuard
public class EntryTO {

    // 菜品 id
    private int entryId;

    // 沽清计划份数
    private double sellingOffNum;

    public int getEntryId() {
        return entryId;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }

    public double getSellingOffNum() {
        return sellingOffNum;
    }

    public void setSellingOffNum(double sellingOffNum) {
        this.sellingOffNum = sellingOffNum;
    }
}
