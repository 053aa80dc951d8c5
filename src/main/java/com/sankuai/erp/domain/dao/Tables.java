/*
 * Holds one dining table's record as a mutable serializable bean. The record covers its ids, seat
 * count, display name and number, and owning area, plus audit timestamps and user ids and
 * live-service state such as the open flag, current order and guest count. Instances are built
 * either all at once through the full constructor or empty and then filled by setters. Equality
 * and hashing both come from toString, so the fields printed there decide what tells two tables
 * apart. Only getTableName and isVirtual compute anything; every other method just stores or
 * returns a value.
 */
package com.sankuai.erp.domain.dao;

import android.text.TextUtils;

import com.sankuai.erp.domain.support.CommonUtils;

import java.io.Serializable;

public class Tables implements Serializable {

    public static final int STATUS_FREE_OPENING_EATING = 10;
    public static final int STATUS_FREE = 1;
    public static final int STATUS_OPENING = 2;
    public static final int STATUS_EATING = 3;
    public static final int STATUS_PAYED = 4;

    private Long localId;
    private Integer tableId;
    private Integer no;
    private Integer seats;
    private String name;
    private Integer poiId;
    private Integer areaId;
    private Integer tenantId;
    private Long createdTime;
    private Long modifyTime;
    private Long modifyType;
    private Integer creator;
    private Integer modifier;
    private Integer deleted;
    /**
     * Read by isVirtual: null or 0 means a real table, and any other value means a virtual one.
     */
    private Integer virtualNum;
    private Boolean isOpening;
    private String currentOrderId;
    private Boolean isSelected;
    private Integer customerCount;
    private String areaName;
    private Boolean isApart;
    /**
     * Although deprecated, it is still set by the full constructor and printed by toString, so it
     * still takes part in equality.
     */
    @Deprecated
    private Integer status;
    /**
     * Left out of toString, so two tables that differ only in rank are equal and hash alike.
     */
    private Integer rank;
    /**
     * Public and not assigned by either constructor, so it starts as null; it is also absent from
     * toString and therefore has no effect on equals or hashCode.
     */
    public Boolean isVirtualHasEating;


    /**
     * Arguments are positional, and their order is not the field declaration order: status comes
     * right after deleted and before virtualNum, so callers must follow this signature exactly.
     * isVirtualHasEating is not among the parameters.
     */
    public Tables(Long localId, Integer tableId, Integer no, Integer seats, String name, Integer poiId, Integer areaId, Integer tenantId, Long createdTime, Long modifyTime, Long modifyType, Integer creator, Integer modifier, Integer deleted, Integer status, Integer virtualNum, Boolean isOpening, String currentOrderId, Boolean isSelected, Integer customerCount, String areaName, Boolean isApart, Integer rank) {
        this.localId = localId;
        this.tableId = tableId;
        this.no = no;
        this.seats = seats;
        this.name = name;
        this.poiId = poiId;
        this.areaId = areaId;
        this.tenantId = tenantId;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
        this.modifyType = modifyType;
        this.creator = creator;
        this.modifier = modifier;
        this.deleted = deleted;
        this.status = status;
        this.virtualNum = virtualNum;
        this.isOpening = isOpening;
        this.currentOrderId = currentOrderId;
        this.isSelected = isSelected;
        this.customerCount = customerCount;
        this.areaName = areaName;
        this.isApart = isApart;
        this.rank = rank;
    }

    public Tables() {
    }

    public static String getTableName(Integer tableNo, String tableName) {
        // Returns null when tableName is null or empty, whatever the number. Otherwise the number,
        // with null mapped to 0 through CommonUtils.defaultIfNull, is appended after " - " only
        // when nonzero: ("Hall", 3) gives "Hall - 3", while ("Hall", 0) and ("Hall", null) both
        // give "Hall".
        return TextUtils.isEmpty(tableName) ? null : (CommonUtils.defaultIfNull(tableNo, 0) == 0 ? tableName : tableName + " - " + tableNo);
    }

    public boolean isVirtual() {
        // The null check must come first, because comparing the Integer with 0 unboxes it and
        // would throw on null.
        return virtualNum != null && virtualNum != 0;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Integer getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(Integer customerCount) {
        this.customerCount = customerCount;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getCurrentOrderId() {
        return currentOrderId;
    }

    public void setCurrentOrderId(String currentOrderId) {
        this.currentOrderId = currentOrderId;
    }

    public Boolean getIsOpening() {
        return isOpening;
    }

    public void setIsOpening(Boolean isOpening) {
        this.isOpening = isOpening;
    }

    public Integer getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(Integer virtualNum) {
        this.virtualNum = virtualNum;
    }

    @Deprecated
    public Integer getStatus() {
        return status;
    }

    @Deprecated
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public Integer getModifier() {
        return modifier;
    }

    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public Long getModifyType() {
        return modifyType;
    }

    public void setModifyType(Long modifyType) {
        this.modifyType = modifyType;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSeats() {
        return seats;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public Integer getTableId() {
        return tableId;
    }

    public void setTableId(Integer tableId) {
        this.tableId = tableId;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    @Override
    public String toString() {
        // Feeds equals and hashCode as well as logging, so adding or removing a field here changes
        // which tables compare equal.
        return "Tables{" +
                "localId=" + localId +
                ", tableId=" + tableId +
                ", no=" + no +
                ", seats=" + seats +
                ", name='" + name + '\'' +
                ", poiId=" + poiId +
                ", areaId=" + areaId +
                ", tenantId=" + tenantId +
                ", createdTime=" + createdTime +
                ", modifyTime=" + modifyTime +
                ", modifyType=" + modifyType +
                ", creator=" + creator +
                ", modifier=" + modifier +
                ", deleted=" + deleted +
                ", status=" + status +
                ", virtualNum=" + virtualNum +
                ", isOpening=" + isOpening +
                ", currentOrderId='" + currentOrderId + '\'' +
                ", isSelected=" + isSelected +
                ", customerCount=" + customerCount +
                ", areaName='" + areaName + '\'' +
                ", isApart=" + isApart +
                '}';
    }

    public Boolean getIsApart() {
        return isApart;
    }

    public void setIsApart(Boolean apart) {
        this.isApart = apart;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // Tables, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        Tables tables = (Tables) o;
        // Builds and compares both full string renderings, so every printed field must match, with
        // null values rendered as "null".
        return this.toString().equals(tables.toString());
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both use the same string. The hash changes whenever a
        // printed field changes, so an instance should not be mutated while it is a key in a
        // hash-based collection.
        return toString().hashCode();
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
