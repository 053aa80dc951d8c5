package com.sankuai.erp.waiter.bean.table;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * The area (dining room, floor ...) a section of the waiter's tables belongs to.
 */
@NoProGuard
public class SimpleTableAreaTO {
    private int areaId;
    private String name;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
