package com.sankuai.erp.domain.dao;

/**
 * One POS_CONFIG_MIRROR row, with the columns PosConfigMirrorDao reads and writes.
 */
public class PosConfigMirror {
    private long type;
    private String content;
    private int poiId;
    private int tenantId;
    private long modifyTime;

    public PosConfigMirror() {
    }

    public PosConfigMirror(long type, String content, int poiId, int tenantId, long modifyTime) {
        this.type = type;
        this.content = content;
        this.poiId = poiId;
        this.tenantId = tenantId;
        this.modifyTime = modifyTime;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
