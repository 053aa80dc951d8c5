/*
 * Holds one table area's record as a mutable serializable bean: its id, owning tenant and poi ids,
 * number, name, rank, and creation, modification and deletion audit fields. It is filled either by
 * the full constructor or by the no-argument constructor and setters. Like Tables, it compares and
 * hashes by its toString rendering.
 */
package com.sankuai.erp.domain.dao;

import java.io.Serializable;

public class TablesArea implements Serializable {
    /**
     * Long here, whereas Tables stores its areaId as an Integer, so matching a table to its area
     * needs a conversion between the two types.
     */
    private Long areaId;
    private Integer tenantId;
    private Integer poiId;
    private Integer no;
    private String name;
    private Integer rank;
    private Long createdTime;
    private Long createdType;
    private Long modifyTime;
    private Long modifyType;
    private Integer creator;
    private Integer modifier;
    private Integer deleted;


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

    public Long getCreatedType() {
        return createdType;
    }

    public void setCreatedType(Long createdType) {
        this.createdType = createdType;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    /**
     * Parameters follow the field declaration order exactly and cover all thirteen fields, unlike
     * the Tables constructor.
     */
    public TablesArea(Long areaId, Integer tenantId, Integer poiId, Integer no, String name, Integer rank, Long createdTime, Long createdType, Long modifyTime, Long modifyType, Integer creator, Integer modifier, Integer deleted) {
        this.areaId = areaId;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.no = no;
        this.name = name;
        this.rank = rank;
        this.createdTime = createdTime;
        this.createdType = createdType;
        this.modifyTime = modifyTime;
        this.modifyType = modifyType;
        this.creator = creator;
        this.modifier = modifier;
        this.deleted = deleted;
    }

    public TablesArea() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another object of exactly this runtime class can be equal; subclasses and null are
        // rejected before the cast.
        if (o == null || getClass() != o.getClass()) return false;
        TablesArea that = (TablesArea) o;
        // Equality holds when all thirteen fields print identically. Unlike in Tables, rank is
        // part of the rendering here, so areas that differ only in rank are not equal.
        return toString().equals(that.toString());
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the same string, so changing any field after the object is
        // stored in a HashSet or used as a HashMap key changes its hash.
        return toString().hashCode();
    }

    @Override
    public String toString() {
        // Lists every field, so a field added to the class must also be added here, or equals and
        // hashCode will ignore it.
        return "TablesArea{" +
                "areaId=" + areaId +
                ", tenantId=" + tenantId +
                ", poiId=" + poiId +
                ", no=" + no +
                ", name='" + name + '\'' +
                ", rank=" + rank +
                ", createdTime=" + createdTime +
                ", createdType=" + createdType +
                ", modifyTime=" + modifyTime +
                ", modifyType=" + modifyType +
                ", creator=" + creator +
                ", modifier=" + modifier +
                ", deleted=" + deleted +
                '}';
    }
}
