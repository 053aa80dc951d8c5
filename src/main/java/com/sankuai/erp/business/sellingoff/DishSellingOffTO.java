package com.sankuai.erp.business.sellingoff;

import java.io.Serializable;

/**
 * A dish's sold-out count as the server sends it (entryId is a SKU or combo id, by type).
 */
public class DishSellingOffTO implements Serializable {
    private Integer tenantId;
    private Integer poiId;
    private Integer entryId;
    private Integer type;
    private Double sellingOffNum;
    private Long createdTime;
    private Long modifyTime;

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Integer getEntryId() {
        return entryId;
    }

    public void setEntryId(Integer entryId) {
        this.entryId = entryId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Double getSellingOffNum() {
        return sellingOffNum;
    }

    public void setSellingOffNum(Double sellingOffNum) {
        this.sellingOffNum = sellingOffNum;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
