/*
 * Holds one reservation record as seventeen nullable instance fields with plain getters and
 * setters, and implements Parcelable so it can be written into and rebuilt from a Parcel.
 * writeToParcel writes the fields in one fixed order and the Parcel constructor reads them back in
 * that same order, with CREATOR joining the two; a field added, removed or reordered must change
 * in both, or every later field is read into the wrong slot. Boxed numbers and the Boolean go
 * through writeValue and readValue and strings through writeString and readString, so null values
 * survive the round trip. The constructors, writeToParcel, createFromParcel and the static
 * initializer first ask PatchProxy whether to route the call through accessDispatch.
 */
package com.sankuai.erp.domain.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ReservationBase implements Parcelable {
    /**
     * Static handle consulted by each PatchProxy check in this class; the anonymous CREATOR class
     * declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Int constants 1, 2 and 3 declared beside the Status annotation; status is stored as a
     * nullable Integer, so its type alone does not limit it to these values.
     */
    public static final int UN_REACH = 1;
    public static final int REACH = 2;
    public static final int CANCELLATION = 3;

    /**
     * With SOURCE retention the annotation is dropped at compile time, and it declares no members
     * or value list of its own.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    private Long id;
    private String localId;
    private Integer poiId;
    private Integer tenantId;
    private String contractName;
    private String contractPhone;
    private Long consumeTime;
    private Integer customerCount;
    private Integer tableId;
    private String requirement;
    private String comment;
    private Integer status;
    private Long createdTime;
    private Long modify_time;
    private String areaName;
    private String tableName;
    /**
     * A Boolean rather than boolean, so it can be null; its accessors getIsSynchronized and
     * setIsSynchronized sit further down, beside writeToParcel.
     */
    private Boolean isSynchronized;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Long getModify_time() {
        return modify_time;
    }

    public void setModify_time(Long modify_time) {
        this.modify_time = modify_time;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public Integer getTableId() {
        return tableId;
    }

    public void setTableId(Integer tableId) {
        this.tableId = tableId;
    }

    public Integer getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(Integer customerCount) {
        this.customerCount = customerCount;
    }

    public Long getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(Long consumeTime) {
        this.consumeTime = consumeTime;
    }

    public String getContractPhone() {
        return contractPhone;
    }

    public void setContractPhone(String contractPhone) {
        this.contractPhone = contractPhone;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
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

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Assigns all seventeen fields in declaration order; when PatchProxy takes the call it returns
     * before any assignment, and the fields then stay null.
     */
    public ReservationBase(Long id, String localId, Integer poiId, Integer tenantId, String contractName, String contractPhone, Long consumeTime, Integer customerCount, Integer tableId, String requirement, String comment, Integer status, Long createdTime, Long modify_time, String areaName, String tableName, Boolean isSynchronized) {
        if (PatchProxy.isSupportConstructor(new Object[]{id, localId, poiId, tenantId, contractName, contractPhone, consumeTime, customerCount, tableId, requirement, comment, status, createdTime, modify_time, areaName, tableName, isSynchronized}, this, changeQuickRedirect, false, "0b7422066f29e98d43feb9a8c4be8525", new Class[]{Long.class, String.class, Integer.class, Integer.class, String.class, String.class, Long.class, Integer.class, Integer.class, String.class, String.class, Integer.class, Long.class, Long.class, String.class, String.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, localId, poiId, tenantId, contractName, contractPhone, consumeTime, customerCount, tableId, requirement, comment, status, createdTime, modify_time, areaName, tableName, isSynchronized}, this, changeQuickRedirect, false, "0b7422066f29e98d43feb9a8c4be8525", new Class[]{Long.class, String.class, Integer.class, Integer.class, String.class, String.class, Long.class, Integer.class, Integer.class, String.class, String.class, Integer.class, Long.class, Long.class, String.class, String.class, Boolean.class}, Void.TYPE);
            return;
        }
        this.id = id;
        this.localId = localId;
        this.poiId = poiId;
        this.tenantId = tenantId;
        this.contractName = contractName;
        this.contractPhone = contractPhone;
        this.consumeTime = consumeTime;
        this.customerCount = customerCount;
        this.tableId = tableId;
        this.requirement = requirement;
        this.comment = comment;
        this.status = status;
        this.createdTime = createdTime;
        this.modify_time = modify_time;
        this.areaName = areaName;
        this.tableName = tableName;
        this.isSynchronized = isSynchronized;
    }

    /**
     * Leaves every field null; the dispatch check has no body after it to skip.
     */
    public ReservationBase() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "2c97657085016c9dd9f9c6f7768979ee", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c97657085016c9dd9f9c6f7768979ee", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "7de4964e19b5192bee845ab29cabc502", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "7de4964e19b5192bee845ab29cabc502", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // writeValue tags each boxed value with its type, so a null id or count is written as null
        // and read back as null; the order of these seventeen writes is the contract the Parcel
        // constructor reads against.
        dest.writeValue(this.id);
        // writeString also accepts null, so optional text fields need no separate presence flag.
        dest.writeString(this.localId);
        dest.writeValue(this.poiId);
        dest.writeValue(this.tenantId);
        dest.writeString(this.contractName);
        dest.writeString(this.contractPhone);
        dest.writeValue(this.consumeTime);
        dest.writeValue(this.customerCount);
        dest.writeValue(this.tableId);
        dest.writeString(this.requirement);
        dest.writeString(this.comment);
        dest.writeValue(this.status);
        dest.writeValue(this.createdTime);
        dest.writeValue(this.modify_time);
        dest.writeString(this.areaName);
        dest.writeString(this.tableName);
        dest.writeValue(this.isSynchronized);
    }

    public Boolean getIsSynchronized() {
        return isSynchronized;
    }

    public void setIsSynchronized(Boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    /**
     * Reverses writeToParcel field by field; the third read yields poiId only because poiId was
     * the third value written, and any mismatch shifts every later field.
     */
    public ReservationBase(Parcel in) {
        if (PatchProxy.isSupportConstructor(new Object[]{in}, this, changeQuickRedirect, false, "8f2aad54255f11ae4d3f579b75e9050b", new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "8f2aad54255f11ae4d3f579b75e9050b", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // readValue returns Object, so each value is cast back to the boxed type that was written;
        // the class loader of that boxed type is enough for these standard classes.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.localId = in.readString();
        this.poiId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tenantId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contractName = in.readString();
        this.contractPhone = in.readString();
        this.consumeTime = (Long) in.readValue(Long.class.getClassLoader());
        this.customerCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tableId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.requirement = in.readString();
        this.comment = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createdTime = (Long) in.readValue(Long.class.getClassLoader());
        this.modify_time = (Long) in.readValue(Long.class.getClassLoader());
        this.areaName = in.readString();
        this.tableName = in.readString();
        this.isSynchronized = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Creator the Parcelable contract needs for rebuilding instances; assigned exactly once in the
     * static block below.
     */
    public static final Parcelable.Creator<ReservationBase> CREATOR;

    static {
        // Runs once at class load; both branches assign CREATOR, as a final static field requires.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f36d3f6721009d4bb91bf9507b631854", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f36d3f6721009d4bb91bf9507b631854", new Class[0], Void.TYPE);
            // a patched initializer leaves the creator unset
            CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<ReservationBase>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public ReservationBase createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, which does all the reading and field
                    // ordering.
                    return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "415e08457fc9acf8be56c22f48cc025d", new Class[]{Parcel.class}, ReservationBase.class) ? (ReservationBase) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "415e08457fc9acf8be56c22f48cc025d", new Class[]{Parcel.class}, ReservationBase.class) : new ReservationBase(source);
                }

                @Override
                public ReservationBase[] newArray(int size) {
                    // Allocates an array of nulls of the requested size for the caller to fill.
                    return new ReservationBase[size];
                }
            };
        }
    }
}
