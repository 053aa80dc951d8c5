package com.sankuai.erp.domain.dao;

/**
 * One ORDER_LOG row, with the columns OrderLogDao reads and writes.
 */
public class OrderLog {
    private String logId;
    private String localId;
    private Integer tenantId;
    private Integer oldStatus;
    private Integer newStatus;
    private String reason;
    private Long createdTime;
    private Integer creator;
    private Integer poiId;
    private Boolean isSynchronized;

    public OrderLog() {
    }

    public OrderLog(String logId, String localId, Integer tenantId, Integer oldStatus, Integer newStatus, String reason, Long createdTime, Integer creator, Integer poiId, Boolean isSynchronized) {
        this.logId = logId;
        this.localId = localId;
        this.tenantId = tenantId;
        this.oldStatus = oldStatus;
        this.newStatus = newStatus;
        this.reason = reason;
        this.createdTime = createdTime;
        this.creator = creator;
        this.poiId = poiId;
        this.isSynchronized = isSynchronized;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getOldStatus() {
        return oldStatus;
    }

    public void setOldStatus(Integer oldStatus) {
        this.oldStatus = oldStatus;
    }

    public Integer getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(Integer newStatus) {
        this.newStatus = newStatus;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Boolean getIsSynchronized() {
        return isSynchronized;
    }

    public void setIsSynchronized(Boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }
}
