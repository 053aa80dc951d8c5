/*
 * Gson model for tenant data: JSON tenantId fills realTenantId, and JSON no fills partKey.
 */
package com.sankuai.erp.waiter.bean;

import com.google.gson.annotations.SerializedName;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class TenantInfo {
    /**
     * Because the field is an int, a non-numeric tenantId value makes Gson parsing fail.
     */
    @SerializedName("tenantId")
    private int realTenantId;
    @SerializedName("no")
    private String partKey;

    public int getRealTenantId() {
        return realTenantId;
    }

    public void setRealTenantId(int realTenantId) {
        this.realTenantId = realTenantId;
    }

    public String getPartKey() {
        return partKey;
    }

    public void setPartKey(String partKey) {
        this.partKey = partKey;
    }
}
