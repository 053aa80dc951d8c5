/*
 * Holds one row linking a spuId to a catId, along with menu, status, creation and modification
 * times, tenant and poi ids, all as nullable boxed values. newInstance builds a fresh link with
 * normal status and both timestamps taken from a single clock read; the other fields are filled in
 * through setters. Its full constructor and newInstance check PatchProxy through
 * changeQuickRedirect first, and when a patch is reported, it replaces their body.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.support.CommonUtils;

import java.io.Serializable;

public class DishCateRel implements Serializable {
    /**
     * The two status codes; newInstance sets the literal 1, which equals STATUS_NORMAL.
     */
    public static final int STATUS_DELETE = 128;
    public static final int STATUS_NORMAL = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    private Integer catId;
    private Long createdTime;
    private Long id;
    private Integer menuId;
    private Long modifyTime;
    private Integer poiId;
    private Integer spuId;
    private Integer status;
    private Integer tenantId;

    /**
     * The parameter order differs from the field declaration order. If a patch takes over, the
     * early return skips every assignment, so the fields stay null unless the patch sets them.
     */
    public DishCateRel(Long id, Integer spuId, Integer catId, Integer menuId, Integer status, Long createdTime, Long modifyTime, Integer tenantId, Integer poiId) {
        if (PatchProxy.isSupportConstructor(new Object[]{id, spuId, catId, menuId, status, createdTime, modifyTime, tenantId, poiId}, this, changeQuickRedirect, false, "4dd10364ba41ca224df12beba68b169e", new Class[]{Long.class, Integer.class, Integer.class, Integer.class, Integer.class, Long.class, Long.class, Integer.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, spuId, catId, menuId, status, createdTime, modifyTime, tenantId, poiId}, this, changeQuickRedirect, false, "4dd10364ba41ca224df12beba68b169e", new Class[]{Long.class, Integer.class, Integer.class, Integer.class, Integer.class, Long.class, Long.class, Integer.class, Integer.class}, Void.TYPE);
            return;
        }
        this.id = id;
        this.spuId = spuId;
        this.catId = catId;
        this.menuId = menuId;
        this.status = status;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
        this.tenantId = tenantId;
        this.poiId = poiId;
    }

    /**
     * Leaves every field null, including status and both timestamps.
     */
    public DishCateRel() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f25ed4672538165b41535e955c27a468", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f25ed4672538165b41535e955c27a468", new Class[0], Void.TYPE);
        }
    }

    public Integer getCatId() {
        return this.catId;
    }

    public Long getCreatedTime() {
        return this.createdTime;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getMenuId() {
        return this.menuId;
    }

    public Long getModifyTime() {
        return this.modifyTime;
    }

    public Integer getPoiId() {
        return this.poiId;
    }

    public Integer getSpuId() {
        return this.spuId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getTenantId() {
        return this.tenantId;
    }

    /**
     * Only catId, spuId, status and the two times are set; id, menuId, tenantId and poiId stay
     * null. Neither argument is checked, so a null catId or spuId is stored as given.
     */
    public static DishCateRel newInstance(Integer catId, Integer spuId) {
        if (PatchProxy.isSupport(new Object[]{catId, spuId}, null, changeQuickRedirect, true, "d230c403ca1b18f1d305c8416a8944fa", new Class[]{Integer.class, Integer.class}, DishCateRel.class)) {
            return (DishCateRel) PatchProxy.accessDispatch(new Object[]{catId, spuId}, null, changeQuickRedirect, true, "d230c403ca1b18f1d305c8416a8944fa", new Class[]{Integer.class, Integer.class}, DishCateRel.class);
        }
        DishCateRel dishCateRel = new DishCateRel();
        // One clock read feeds both timestamps, so a new link always starts with createdTime equal
        // to modifyTime.
        long currentTimeMillis = CommonUtils.currentTimeMillis();
        dishCateRel.setCatId(catId);
        dishCateRel.setSpuId(spuId);
        dishCateRel.setStatus(1);
        dishCateRel.setCreatedTime(Long.valueOf(currentTimeMillis));
        dishCateRel.setModifyTime(Long.valueOf(currentTimeMillis));
        return dishCateRel;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public void setSpuId(Integer spuId) {
        this.spuId = spuId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }
}
