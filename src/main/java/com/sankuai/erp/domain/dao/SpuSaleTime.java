/*
 * Holds one sale-time record: menu and spu ids, begin and end dates, begin and end times, a
 * saleWeek integer, create and modify times, and tenant and poi ids. Every field is a nullable
 * wrapper, filled either through the twelve-argument constructor or through the individual
 * setters. Nothing here checks ranges or compares a begin value with its end value. Only the two
 * constructors consult PatchProxy; the getters and setters are plain field access.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpuSaleTime {

    /**
     * Static hook handed to PatchProxy by both constructors. This class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Binary literal equal to 254, with the lowest bit clear and the seven bits above it set.
     */
    public final static int SALE_WEEK_DEFAULT = 0b11111110;

    private Long id;

    private Integer menuId;

    private Integer spuId;

    /**
     * Dates and times are kept as two separate Long begin/end pairs, stored as given.
     */
    private Long saleBeginDate;

    private Long saleEndDate;

    private Long saleBeginTime;

    private Long saleEndTime;

    /**
     * Stored exactly as passed, including null; the setter and constructor do not mask or check
     * bits.
     */
    private Integer saleWeek;

    private Long createTime;

    private Long modifyTime;

    private Integer tenantId;

    private Integer poiId;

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

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getSaleWeek() {
        return saleWeek;
    }

    public void setSaleWeek(Integer saleWeek) {
        this.saleWeek = saleWeek;
    }

    public Long getSaleEndTime() {
        return saleEndTime;
    }

    public void setSaleEndTime(Long saleEndTime) {
        this.saleEndTime = saleEndTime;
    }

    public Long getSaleBeginTime() {
        return saleBeginTime;
    }

    public void setSaleBeginTime(Long saleBeginTime) {
        this.saleBeginTime = saleBeginTime;
    }

    public Long getSaleEndDate() {
        return saleEndDate;
    }

    public void setSaleEndDate(Long saleEndDate) {
        this.saleEndDate = saleEndDate;
    }

    public Long getSaleBeginDate() {
        return saleBeginDate;
    }

    public void setSaleBeginDate(Long saleBeginDate) {
        this.saleBeginDate = saleBeginDate;
    }

    public Integer getSpuId() {
        return spuId;
    }

    public void setSpuId(Integer spuId) {
        this.spuId = spuId;
    }

    public Integer getMenuId() {
        return menuId;
    }

    public void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    /**
     * Assigns the twelve arguments positionally to the fields of the same name. Callers must keep
     * this order: saleBeginDate through saleEndTime are four adjacent Longs, so a swapped pair
     * still compiles. If PatchProxy takes over, none of these assignments run.
     */
    public SpuSaleTime(Long id, Integer menuId, Integer spuId, Long saleBeginDate,
                       Long saleEndDate, Long saleBeginTime, Long saleEndTime, Integer saleWeek,
                       Long createTime, Long modifyTime, Integer tenantId, Integer poiId) {
        if (PatchProxy.isSupportConstructor(new Object[]{id, menuId, spuId, saleBeginDate, saleEndDate, saleBeginTime, saleEndTime, saleWeek, createTime, modifyTime, tenantId, poiId}, this, changeQuickRedirect, false, "8451406278c724ebc9b4109514d74f2b", new Class[]{Long.class, Integer.class, Integer.class, Long.class, Long.class, Long.class, Long.class, Integer.class, Long.class, Long.class, Integer.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, menuId, spuId, saleBeginDate, saleEndDate, saleBeginTime, saleEndTime, saleWeek, createTime, modifyTime, tenantId, poiId}, this, changeQuickRedirect, false, "8451406278c724ebc9b4109514d74f2b", new Class[]{Long.class, Integer.class, Integer.class, Long.class, Long.class, Long.class, Long.class, Integer.class, Long.class, Long.class, Integer.class, Integer.class}, Void.TYPE);
            return;
        }
        this.id = id;
        this.menuId = menuId;
        this.spuId = spuId;
        this.saleBeginDate = saleBeginDate;
        this.saleEndDate = saleEndDate;
        this.saleBeginTime = saleBeginTime;
        this.saleEndTime = saleEndTime;
        this.saleWeek = saleWeek;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.tenantId = tenantId;
        this.poiId = poiId;
    }

    /**
     * Leaves every field null until setters fill it.
     */
    public SpuSaleTime() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "ed846396313d8b350a05d687dc7009ef", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed846396313d8b350a05d687dc7009ef", new Class[0], Void.TYPE);
            return;
        }
    }
}
