/*
 * Holds one DishSellingOff record: tenantId, poiId and entryId, a type code separating SKU from
 * combo, a sellingOffNum quantity, and created and modify times. It is Serializable and can be
 * built empty, from all eight fields, as a copy of another instance, or from a DishSellingOffTO.
 * isCombo interprets the type code, and toString prints every field. The constructors and
 * non-accessor methods first ask PatchProxy about a redirect in changeQuickRedirect and return
 * early when one takes the call.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.sellingoff.DishSellingOffTO;

import java.io.Serializable;

/**
 * <pre>
 *     Description  : 菜品估清实体映射类
 * </pre>
 */
public class DishSellingOff implements Serializable {
    public static final double SELLING_OFF_DEFAULT = -100;
    /**
     * These are the values stored in type. isCombo tests only TYPE_COMBO, so a null type or any
     * other value, TYPE_SKU included, counts as not a combo.
     */
    public static final int TYPE_SKU = 1;//sku估清
    public static final int TYPE_COMBO = 2;//套餐估清
    /**
     * Static redirect slot consulted by the PatchProxy checks in this class and shared by every
     * instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All fields are boxed, so each can be null, for example id before one is assigned.
     */
    private Long id;
    private Integer tenantId;
    private Integer poiId;
    private Integer entryId;
    /**
     * 库存类型，1-SKU, 2-combo(套餐)
     */
    private Integer type;
    /**
     * Being a Double, the quantity can be fractional or null.
     */
    private Double sellingOffNum;//估清数量
    private Long createdTime;
    private Long modifyTime;

    public DishSellingOff(Long id, Integer tenantId, Integer poiId, Integer entryId, Integer type, Double sellingOffNum, Long createdTime, Long modifyTime) {
        if (PatchProxy.isSupportConstructor(new Object[]{id, tenantId, poiId, entryId, type, sellingOffNum, createdTime, modifyTime}, this, changeQuickRedirect, false, "2db503671030bdb01ae9bd78a16dc7e9", new Class[]{Long.class, Integer.class, Integer.class, Integer.class, Integer.class, Double.class, Long.class, Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, tenantId, poiId, entryId, type, sellingOffNum, createdTime, modifyTime}, this, changeQuickRedirect, false, "2db503671030bdb01ae9bd78a16dc7e9", new Class[]{Long.class, Integer.class, Integer.class, Integer.class, Integer.class, Double.class, Long.class, Long.class}, Void.TYPE);
            // When a redirect takes construction, this return skips every assignment below, so all
            // fields stay null in this instance.
            return;
        }
        this.id = id;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.entryId = entryId;
        this.type = type;
        this.sellingOffNum = sellingOffNum;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
    }

    /**
     * Leaves every field null, for callers that fill the record through setters.
     */
    public DishSellingOff() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "7534a2a0543bd753c38d901ffa6953e4", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7534a2a0543bd753c38d901ffa6953e4", new Class[0], Void.TYPE);
        }
    }

    /**
     * Copies each field from the source. All the fields are immutable boxed values, so the two
     * objects share no mutable state. Without a redirect, a null source throws
     * NullPointerException at the first field read.
     */
    public DishSellingOff(DishSellingOff dishSellingOff) {
        if (PatchProxy.isSupportConstructor(new Object[]{dishSellingOff}, this, changeQuickRedirect, false, "80ad59162cc216c48b8c94ca4684ea62", new Class[]{DishSellingOff.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishSellingOff}, this, changeQuickRedirect, false, "80ad59162cc216c48b8c94ca4684ea62", new Class[]{DishSellingOff.class}, Void.TYPE);
            return;
        }
        this.id = dishSellingOff.id;
        this.tenantId = dishSellingOff.tenantId;
        this.poiId = dishSellingOff.poiId;
        this.entryId = dishSellingOff.entryId;
        this.type = dishSellingOff.type;
        this.sellingOffNum = dishSellingOff.sellingOffNum;
        this.createdTime = dishSellingOff.createdTime;
        this.modifyTime = dishSellingOff.modifyTime;
    }

    /**
     * Copies every field except id, which stays null until setId is called.
     */
    public DishSellingOff(DishSellingOffTO dishSellingOffTO) {
        if (PatchProxy.isSupportConstructor(new Object[]{dishSellingOffTO}, this, changeQuickRedirect, false, "ded9bf9743e41a562884cbb8c6715934", new Class[]{DishSellingOffTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishSellingOffTO}, this, changeQuickRedirect, false, "ded9bf9743e41a562884cbb8c6715934", new Class[]{DishSellingOffTO.class}, Void.TYPE);
            return;
        }
        this.tenantId = dishSellingOffTO.getTenantId();
        this.poiId = dishSellingOffTO.getPoiId();
        this.entryId = dishSellingOffTO.getEntryId();
        this.type = dishSellingOffTO.getType();
        this.sellingOffNum = dishSellingOffTO.getSellingOffNum();
        this.createdTime = dishSellingOffTO.getCreatedTime();
        this.modifyTime = dishSellingOffTO.getModifyTime();
    }

    public boolean isCombo() {
        // type != null must be tested first, because comparing a null Integer with the int
        // TYPE_COMBO would unbox it and throw NullPointerException. For example, type 2 gives
        // true, while type 1 or null gives false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f81ffc702507f1eef343acc945bfdcc7", new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f81ffc702507f1eef343acc945bfdcc7", new Class[0], Boolean.TYPE)).booleanValue() : type != null && type == TYPE_COMBO;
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

    public Double getSellingOffNum() {
        return sellingOffNum;
    }

    public void setSellingOffNum(Double sellingOffNum) {
        this.sellingOffNum = sellingOffNum;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getEntryId() {
        return entryId;
    }

    public void setEntryId(Integer entryId) {
        this.entryId = entryId;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c16358a1f3b08a122712af5826180be", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c16358a1f3b08a122712af5826180be", new Class[0], String.class);
        }
        // StringBuilder.append(Object) prints null fields as the text null, giving output such as
        // DishSellingOff{id=null, tenantId=...}.
        StringBuilder sb = new StringBuilder();
        sb.append("DishSellingOff{");
        sb.append("id=").append(id);
        sb.append(", tenantId=").append(tenantId);
        sb.append(", poiId=").append(poiId);
        sb.append(", entryId=").append(entryId);
        sb.append(", type=").append(type);
        sb.append(", sellingOffNum=").append(sellingOffNum);
        sb.append(", createdTime=").append(createdTime);
        sb.append(", modifyTime=").append(modifyTime);
        sb.append('}');
        return sb.toString();
    }
}
