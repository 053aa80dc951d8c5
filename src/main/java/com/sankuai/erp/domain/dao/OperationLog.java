package com.sankuai.erp.domain.dao;

/**
 * One OPERATION_LOG row, with the columns OperationLogDao reads and writes.
 */
public class OperationLog {
    private Long id;
    private Integer deviceId;
    private String uuid;
    private String version;
    private String role;
    private Integer osType;
    private String os;
    private Integer tenantId;
    private Integer platform;
    private Integer poiId;
    private String logId;
    private String operationId;
    private Integer operator;
    private Long operateTime;
    private Integer operation;
    private String reason;
    private Integer operationStatus;
    private String table;
    private String order;
    private String sellingOffs;
    private String orderId;
    private Integer status;

    /** Shown with the log; not a column of OPERATION_LOG. */
    private transient String operatorName;

    public OperationLog() {
    }

    public OperationLog(Long id, Integer deviceId, String uuid, String version, String role, Integer osType, String os, Integer tenantId, Integer platform, Integer poiId, String logId, String operationId, Integer operator, Long operateTime, Integer operation, String reason, Integer operationStatus, String table, String order, String sellingOffs, String orderId, Integer status) {
        this.id = id;
        this.deviceId = deviceId;
        this.uuid = uuid;
        this.version = version;
        this.role = role;
        this.osType = osType;
        this.os = os;
        this.tenantId = tenantId;
        this.platform = platform;
        this.poiId = poiId;
        this.logId = logId;
        this.operationId = operationId;
        this.operator = operator;
        this.operateTime = operateTime;
        this.operation = operation;
        this.reason = reason;
        this.operationStatus = operationStatus;
        this.table = table;
        this.order = order;
        this.sellingOffs = sellingOffs;
        this.orderId = orderId;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Integer getOsType() {
        return osType;
    }

    public void setOsType(Integer osType) {
        this.osType = osType;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public Integer getOperator() {
        return operator;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public Long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Long operateTime) {
        this.operateTime = operateTime;
    }

    public Integer getOperation() {
        return operation;
    }

    public void setOperation(Integer operation) {
        this.operation = operation;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(Integer operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getSellingOffs() {
        return sellingOffs;
    }

    public void setSellingOffs(String sellingOffs) {
        this.sellingOffs = sellingOffs;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
