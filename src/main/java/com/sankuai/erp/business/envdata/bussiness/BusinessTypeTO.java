package com.sankuai.erp.business.envdata.bussiness;


/**
 * A business line the store runs (dine-in, take-out ...), as in the configuration download.
 */
public class BusinessTypeTO {
    private Integer poiId;
    private Integer tenantId;
    private Integer businessType;

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }
}
