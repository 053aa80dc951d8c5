package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * Holds one printer binding record. No field is validated, so any of them may be null.
 */
public class PrinterBindBean implements Serializable {
    /**
     * The PatchProxy checks in both constructors read this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Boxed, so it can be null, unlike a primitive long.
     */
    private Long id;

    /**
     * 租户ID
     */
    private Integer tenantId;

    /**
     * 门店ID
     */
    private Integer poiId;

    /**
     * 绑定渠道ID
     */
    private String binderId;

    /**
     * 绑定的资源ID
     */
    private String sourceId;

    /**
     * 打印设备ID
     */
    private String printerId;

    /**
     * Stores each argument as given, with no checks.
     */
    public PrinterBindBean(Long id, Integer tenantId, Integer poiId, String binderId, String sourceId, String printerId) {
        // When a patch handles this constructor, no fields are assigned here and setting them is
        // left to the patch.
        if (PatchProxy.isSupportConstructor(new Object[]{id, tenantId, poiId, binderId, sourceId, printerId}, this, changeQuickRedirect, false, "4178a87ebb93ad3a2e73269e4a1d995e", new Class[]{Long.class, Integer.class, Integer.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, tenantId, poiId, binderId, sourceId, printerId}, this, changeQuickRedirect, false, "4178a87ebb93ad3a2e73269e4a1d995e", new Class[]{Long.class, Integer.class, Integer.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            this.id = id;
            this.tenantId = tenantId;
            this.poiId = poiId;
            this.binderId = binderId;
            this.sourceId = sourceId;
            this.printerId = printerId;
        }
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public PrinterBindBean() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "19330ee863b1184030b36cb1e52a620d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19330ee863b1184030b36cb1e52a620d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Store ID (门店ID); null when not set.
     */
    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    /**
     * Gets tenant id (租户ID).
     * @return Value of tenant id (租户ID).
     */
    public Integer getTenantId() {
        return tenantId;
    }

    /**
     * Sets new tenant id (租户ID).
     * @param tenantId New value of tenant id (租户ID).
     */
    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Gets id.
     * @return Value of id.
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets new id.
     * @param id New value of id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Gets binder id (绑定渠道ID).
     * @return Value of binder id (绑定渠道ID).
     */
    public String getBinderId() {
        return binderId;
    }

    /**
     * Sets new binder id (绑定渠道ID).
     * @param binderId New value of binder id (绑定渠道ID).
     */
    public void setBinderId(String binderId) {
        this.binderId = binderId;
    }

    /**
     * Gets source id (绑定的资源ID).
     * @return Value of source id (绑定的资源ID).
     */
    public String getSourceId() {
        return sourceId;
    }

    /**
     * Sets new source id (绑定的资源ID).
     * @param sourceId New value of source id (绑定的资源ID).
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Gets printer id (打印设备ID).
     * @return Value of printer id (打印设备ID).
     */
    public String getPrinterId() {
        return printerId;
    }

    /**
     * Sets new printer id (打印设备ID).
     * @param printerId New value of printer id (打印设备ID).
     */
    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }
}
