/*
 * Carries the common header fields that travel with an operation, such as the device, tenant,
 * platform and operator values. The fields are protected, so subclasses like OPOperationLog can
 * fill them directly. setOPHeader copies all of them from another header in one call. Apart from
 * that copy and toString, each member is a plain getter or setter with no checks.
 */
package com.sankuai.erp.domain.bean.operation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OPHeader {
    /**
     * Static patch slot passed to this class's PatchProxy checks. A subclass that declares a
     * static field of the same name hides this one, so each class's hooks read their own slot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Integer deviceId;
    protected String uuid;
    protected String version;
    protected String role;
    protected Integer osType;
    protected String os;
    protected Integer tenantId;
    protected Integer platform;
    protected Integer poiId;
    protected Integer operator;
    protected String mainPosId;

    public OPHeader() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a640eb9954de9797964bc4ee7738b883", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a640eb9954de9797964bc4ee7738b883", new Class[0], void.class);
        }
    }

    /**
     * Copies all eleven header fields from opHeader by reference, overwriting what was here, nulls
     * included. The argument must be non-null, or the first field access throws
     * NullPointerException. String and Integer are immutable, so later changes to the source's
     * fields do not reach this copy.
     */
    public void setOPHeader(OPHeader opHeader) {
        if (PatchProxy.isSupport(new Object[]{opHeader}, this, changeQuickRedirect, false, "b0fc36d6c89bb8080288a610540de293", new Class[]{OPHeader.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{opHeader}, this, changeQuickRedirect, false, "b0fc36d6c89bb8080288a610540de293", new Class[]{OPHeader.class}, void.class);
            // A patched implementation handles the copy completely, so the assignments below are
            // skipped.
            return;
        }
        this.deviceId = opHeader.deviceId;
        this.uuid = opHeader.uuid;
        this.version = opHeader.version;
        this.role = opHeader.role;
        this.osType = opHeader.osType;
        this.os = opHeader.os;
        this.tenantId = opHeader.tenantId;
        this.platform = opHeader.platform;
        this.poiId = opHeader.poiId;
        this.operator = opHeader.operator;
        this.mainPosId = opHeader.mainPosId;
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

    public Integer getOperator() {
        return operator;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public String getMainPosId() {
        return mainPosId;
    }

    public void setMainPosId(String mainPosId) {
        this.mainPosId = mainPosId;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f805682e11940fb213ddeb0830fe9a56", new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f805682e11940fb213ddeb0830fe9a56", new Class[0], String.class);
        }
        // String fields are wrapped in single quotes and numbers are not, so a null string prints
        // as 'null' and a null number as null; mainPosId is printed without quotes.
        return "OPHeader{" +
                "deviceId=" + deviceId +
                ", uuid='" + uuid + '\'' +
                ", version='" + version + '\'' +
                ", role='" + role + '\'' +
                ", osType=" + osType +
                ", os='" + os + '\'' +
                ", tenantId=" + tenantId +
                ", platform=" + platform +
                ", poiId=" + poiId +
                ", operator=" + operator +
                ", mainPosId=" + mainPosId +
                '}';
    }
}
