/*
 * Represents one recorded operation together with the header fields inherited from OPHeader,
 * shaped for Gson, which writes the status field under the name "result". An instance can be built
 * empty and filled through setters, or converted from an OperationLog record. That conversion
 * copies the header values and log identifiers but leaves table, order, sellingOffs and mainPosId
 * unset, so those parts are attached later through their setters. Like the other beans, each
 * non-trivial method first checks PatchProxy for a patched replacement.
 */
package com.sankuai.erp.domain.bean.operation;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.dao.OperationLog;

import java.util.List;

public class OPOperationLog extends OPHeader {
    /**
     * Hides OPHeader's slot of the same name, so patches for this class and for the header's own
     * methods are registered separately.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String logId;
    private String operationId;
    private Long operateTime;
    private Integer operation;
    /**
     * Gson reads and writes this field under the JSON key "result", not "status".
     */
    @SerializedName("result")
    private Integer status;
    private String reason;

    private OPTable table;
    private OPOrder order;
    private List<OPSellingOff> sellingOffs;

    private String operatorName;

    public OPOperationLog() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "eba5551292741428af6dfe762b2d782f", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eba5551292741428af6dfe762b2d782f", new Class[0], void.class);
        }
    }

    /**
     * The implicit super() runs OPHeader's constructor first, then values are copied from
     * operationLog one by one; a null argument throws NullPointerException at the first getter
     * call below.
     */
    public OPOperationLog(OperationLog operationLog) {
        if (PatchProxy.isSupportConstructor(new Object[]{operationLog}, this, changeQuickRedirect, false, "ff664838121001b0d9a54404c57896b5", new Class[]{OperationLog.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{operationLog}, this, changeQuickRedirect, false, "ff664838121001b0d9a54404c57896b5", new Class[]{OperationLog.class}, void.class);
            // A patched constructor does the whole conversion, so none of the copies below happen.
            return;
        }
        this.deviceId = operationLog.getDeviceId();
        this.uuid = operationLog.getUuid();
        this.version = operationLog.getVersion();
        this.role = operationLog.getRole();
        this.osType = operationLog.getOsType();
        this.os = operationLog.getOs();
        this.tenantId = operationLog.getTenantId();
        this.platform = operationLog.getPlatform();
        this.poiId = operationLog.getPoiId();
        this.operator = operationLog.getOperator();
        // Status comes from the log's operation status, and it is the value later serialized as
        // "result".
        this.status = operationLog.getOperationStatus();
        this.reason = operationLog.getReason();

        // Log-specific fields; operatorName is copied alongside the Integer operator taken above.
        this.logId = operationLog.getLogId();
        this.operationId = operationLog.getOperationId();
        this.operateTime = operationLog.getOperateTime();
        this.operation = operationLog.getOperation();
        this.operatorName = operationLog.getOperatorName();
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

    /**
     * Returns a primitive int, so the stored Integer is unboxed, and calling this while status is
     * null throws NullPointerException. When a patch is present, it supplies the value instead.
     */
    public int getStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff9c7d4ce0796cdc3dd4fd612bd9c3dc", new Class[0], int.class)) {
            return (int)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff9c7d4ce0796cdc3dd4fd612bd9c3dc", new Class[0], int.class);
        }
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public OPTable getTable() {
        return table;
    }

    public void setTable(OPTable table) {
        this.table = table;
    }

    public OPOrder getOrder() {
        return order;
    }

    public void setOrder(OPOrder order) {
        this.order = order;
    }

    public List<OPSellingOff> getSellingOffs() {
        return sellingOffs;
    }

    public void setSellingOffs(List<OPSellingOff> sellingOffs) {
        this.sellingOffs = sellingOffs;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51c05faf2df00f86b9f7bf824f69832b", new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51c05faf2df00f86b9f7bf824f69832b", new Class[0], String.class);
        }
        // Nests the header's toString after "super:" and starts the log fields on a new line;
        // table, order and the sellingOffs list print through their own toString.
        return "OPOperationLog{" +
                "super:" + super.toString() +
                "\nlogId='" + logId + '\'' +
                ", operationId='" + operationId + '\'' +
                ", operateTime=" + operateTime +
                ", operation=" + operation +
                ", status=" + status +
                ", reason=" + reason +
                ", table=" + table +
                ", order=" + order +
                ", sellingOffs=" + sellingOffs +
                ", operatorName=" + operatorName +
                '}';
    }
}
