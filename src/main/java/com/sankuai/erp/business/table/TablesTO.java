/*
 * Carries one dining table's data: ids, number, seats, name, area, tenant, audit fields, status,
 * the virtual-table marker, the opening and selection flags, the current order and the party size.
 * Every field is a boxed type, so any of them may be null, and callers that unbox one must check
 * for null first. The status constants at the bottom give free as 1, opening as 1 << 1 = 2, eating
 * as 3 and paid as 4. The class is Serializable, but the transient isVirtualHasEating field is not
 * written, so after deserialization it reads as null.
 */
package com.sankuai.erp.business.table;

import java.io.Serializable;

/**
 * 描述：桌台VO
 */
public class TablesTO implements Serializable {
    /**
     * localId
     */
    private Long localId;

    /**
     * 桌台ID
     */
    private Integer tableId;

    /**
     * 桌台编号
     */
    private Integer no;

    /**
     * 桌上座位数
     */
    private Integer seats;

    /**
     * 桌台名称
     */
    private String name;

    /**
     * poi_id
     */
    private Integer poiId;

    /**
     * 区域id
     */
    private Integer areaId;

    /**
     * 租户ID/企业ID
     */
    private Integer tenantId;

    /**
     * 创建时间
     */
    private Long createdTime;

    /**
     * 修改时间
     */
    private Long modifyTime;

    /**
     * 修改类型
     */
    private Long modifyType;

    /**
     * 创建人
     */
    private Integer creator;

    /**
     * 修改人
     */
    private Integer modifier;

    /**
     * 删除标记
     */
    private Integer deleted;

    /**
     * 桌台状态
     */
    private Integer status;

    /**
     * 虚桌标识：非0为虚桌
     */
    private Integer virtualNum;

    /**
     * 是否已开台
     */
    private Boolean isOpening;

    /**
     * 当前订单id
     */
    private String currentOrderId;

    /**
     * 是否已选中
     */
    private Boolean isSelected;
    /**
     * 就餐人数
     */
    private Integer customerCount;
    /**
     * 区域名称
     */
    private String areaName;
    /**
     * 是否拼台
     */
    private Boolean isApart;
    /**
     * 打印记录
     */
    private String printRecords;

    /**
     * 虚拟关联桌是否已在就餐
     */
    public transient Boolean isVirtualHasEating;

    /**
     * Delegates to Object.equals, so two instances are equal only if they are the same object. Two
     * copies with the same tableId do not match, and List.contains, indexOf or remove find only
     * the exact instance.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }


    /**
     * Treats null and 0 as not virtual and any other value, for example 2 or -1, as virtual; the
     * null check comes first so the unboxing in the second test cannot throw.
     */
    public boolean isVirtual(){
        return this.virtualNum!=null&&this.virtualNum!=0;
    }

    public String getPrintRecords() {
        return printRecords;
    }

    public void setPrintRecords(final String printRecords) {
        this.printRecords = printRecords;
    }

    /**
     * Sets every field except printRecords and isVirtualHasEating, which stay null, so callers
     * that need them must use their setter or field afterwards.
     */
    public TablesTO(Long localId, Integer tableId, Integer no, Integer seats, String name,
                    Integer poiId, Integer areaId, Integer tenantId, Long createdTime,
                    Long modifyTime, Long modifyType, Integer creator, Integer modifier,
                    Integer deleted, Integer status, Integer virtualNum, Boolean isOpening,
                    String currentOrderId, Boolean isSelected, Integer customerCount,
                    String areaName, Boolean isApart) {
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
    }

    /**
     * Leaves every field null, including status and virtualNum, so isVirtual() returns false until
     * setVirtualNum gives a non-zero value.
     */
    public TablesTO() {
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

    /**
     * May return null; unboxing it straight into a boolean throws NullPointerException.
     */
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

    /**
     * May return null, for example after the no-arg constructor, so callers that unbox it must
     * null-check.
     */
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

    public Integer getStatus() {
        return status;
    }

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

    @Override
    public String toString() {
        // Leaves out printRecords, isApart and isVirtualHasEating, so a log line built from it
        // does not show them.
        return "Tables{" +
                "localId=" + localId +
                " tableId=" + tableId +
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
                '}';
    }

    /**
     * May return null like the other Boolean getters, so a null check is needed before unboxing.
     */
    public Boolean getIsApart() {
        return isApart;
    }

    public void setIsApart(Boolean isApart) {
        this.isApart = isApart;
    }

    /**
     * 空闲状态
     */
    public static final int STATUS_FREE = 1;
    /**
     * 开台状态
     */
    public static final int STATUS_OPENING = STATUS_FREE << 1;
    /**
     * 就餐状态
     */
    public static final int STATUS_EATING = 3;
    /**
     * 结账状态
     */
    public static final int STATUS_PAYED = 4;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }
}
