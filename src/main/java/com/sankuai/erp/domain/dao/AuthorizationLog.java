package com.sankuai.erp.domain.dao;

/**
 * One AUTHORIZATION_LOG row, with the columns AuthorizationLogDao reads and writes.
 */
public class AuthorizationLog {
    private Long id;
    private Integer tenantId;
    private Integer poiId;
    private Integer operator;
    private Integer creator;
    private String operation;
    private String data;
    private Long createdTime;
    private Boolean isSynchronized;

    public AuthorizationLog() {
    }

    public AuthorizationLog(Long id, Integer tenantId, Integer poiId, Integer operator, Integer creator, String operation, String data, Long createdTime, Boolean isSynchronized) {
        this.id = id;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.operator = operator;
        this.creator = creator;
        this.operation = operation;
        this.data = data;
        this.createdTime = createdTime;
        this.isSynchronized = isSynchronized;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public Integer getOperator() {
        return operator;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Boolean getIsSynchronized() {
        return isSynchronized;
    }

    public void setIsSynchronized(Boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }
}
