/*
 * Holds one printer's identifiers together with its display and configuration values as a
 * Serializable value object, with a plain getter and setter per field and no validation of any
 * value. An instance is either built empty and filled through setters, or filled in one call by
 * the 14-argument constructor. Both constructors consult PatchProxy before doing their own work.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class PrinterBean implements Serializable {
    /**
     * Static and shared by all instances, so it is not part of the serialized state of any
     * PrinterBean.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * id, tenantId and poiId are boxed and may be null; the other numbers and flags are primitives
     * that default to 0 or false.
     */
    private Long id;
    private int printerId;
    private String name;
    private int type;
    private String puid;
    private boolean isSelect;
    private int width;
    private boolean bind;
    private Integer tenantId;
    private Integer poiId;
    private String brand;
    private int source;
    private int status;
    private String deviceId;

    /**
     * Assigns each argument to the field of the same name in declaration order. If PatchProxy
     * takes the call, the constructor returns before any assignment, leaving every field at its
     * default: null for objects, 0 for numbers and false for flags.
     */
    public PrinterBean(Long id, int printerId, String name, int type, String puid, boolean isSelect, int width,
                       boolean bind, Integer tenantId, Integer poiId, String brand, int source, int status, String deviceId) {
        // The two boolean arguments are boxed as a Byte of 1 or 0 so they travel in the Object[]
        // with the others.
        if (PatchProxy.isSupportConstructor(new Object[]{id, new Integer(printerId), name, new Integer(type), puid,
                new Byte(isSelect ? (byte) 1 : (byte) 0), new Integer(width), new Byte(bind ? (byte) 1 : (byte) 0), tenantId, poiId, brand, new Integer(source), new Integer(status), deviceId}, this, changeQuickRedirect, false, "95523050d4da495009da76680dfaaeb5", new Class[]{Long.class, Integer.TYPE, String.class, Integer.TYPE, String.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE, Integer.class, Integer.class, String.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, new Integer(printerId), name, new Integer(type), puid,
                    new Byte(isSelect ? (byte) 1 : (byte) 0), new Integer(width), new Byte(bind ? (byte) 1 : (byte) 0), tenantId, poiId, brand, new Integer(source), new Integer(status), deviceId}, this, changeQuickRedirect, false, "95523050d4da495009da76680dfaaeb5", new Class[]{Long.class, Integer.TYPE, String.class, Integer.TYPE, String.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE, Integer.class, Integer.class, String.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.id = id;
        this.printerId = printerId;
        this.name = name;
        this.type = type;
        this.puid = puid;
        this.isSelect = isSelect;
        this.width = width;
        this.bind = bind;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.brand = brand;
        this.source = source;
        this.status = status;
        this.deviceId = deviceId;
    }

    /**
     * Leaves every field at its Java default: id, tenantId, poiId and the strings null, numbers 0,
     * flags false.
     */
    public PrinterBean() { //设置默认无参构造方法
        if (PatchProxy.isSupportConstructor(new Object[]{}, this, changeQuickRedirect, false, "557c55aacac4ff44cfd4535f835b0032", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "557c55aacac4ff44cfd4535f835b0032", new Class[0], Void.TYPE);
        }
    }


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSource() {
        return this.source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getBrand() {
        return this.brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Returns the boxed value, which is null if never set; assigning it directly to an int unboxes
     * it and throws NullPointerException in that case.
     */
    public Integer getPoiId() {
        return this.poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Integer getTenantId() {
        return this.tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public boolean getBind() {
        return this.bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getPuid() {
        return this.puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrinterId() {
        return this.printerId;
    }

    public void setPrinterId(int printerId) {
        this.printerId = printerId;
    }

    /**
     * Stays null until assigned through the full constructor or setId.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }


}
