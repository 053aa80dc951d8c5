/*
 * Holds one print plan record as plain mutable state: seventeen instance fields set through the
 * full constructor, or through the no-arg constructor plus setters, and read back through getters.
 * PrintPlanBeanDao maps each field to a column in the same position. It uses the full constructor
 * when reading a row and the getters when binding one. Each constructor body first asks PatchProxy
 * whether a replacement is installed, and the full constructor skips its own assignments when one
 * is.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * Serializable, so instances can be passed in serialized form; the static changeQuickRedirect is
 * not part of that state.
 */
public class PrintPlanBean implements Serializable {

    /**
     * Static hook shared by all instances and handed, together with a fixed signature string, to
     * every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * id  内部存储id
     */
    private Long id;
    /**
     * Boxed, so null stays distinct from 0; the DAO leaves a null unbound, which stores it as SQL
     * NULL.
     */
    private Integer planId;
    /**
     * 打印机编号
     */
    private String printerID;
    /**
     * 商户id
     */
    private Integer tenantId;
    /**
     * 门店id
     */
    private Integer poiId;
    /**
     * Nullable text; a null here leaves the matching column NULL rather than an empty string.
     */
    private String name;
    private String data;
    /**
     * The primitive ints from here through areaType map to NOT NULL columns, and a bean built with
     * the no-arg constructor holds 0 in each until it is set.
     */
    private int cate;
    private int action;
    private int num;
    /**
     * 是否菜品打印
     */
    private int isDish;
    private int areaType;

    /**
     * 指定菜品id
     */
    private String spuIds;
    /**
     * 指定区域id
     */
    private String areaIds;

    /**
     * 是否有蜂鸣器
     */
    private boolean isBuzze;

    /**
     * Primitive int, written unchanged into a NOT NULL column; a fresh bean holds 0.
     */
    private int printType;

    /**
     * 是否合并打印
     */
    private int isCombine;

    /**
     * Argument order matches column order 0 to 16, which lets readEntity pass cursor values
     * positionally. Swapping two same-typed arguments such as cate and action would silently swap
     * their stored data.
     */
    public PrintPlanBean(Long id, Integer planId, String printerID, Integer tenantId, Integer poiId,
                         String name, String data, int cate, int action, int num, int isDish, int areaType, String spuIds, String areaIds, boolean isBuzze, int printType, int isCombine) {
        // When a patch reports support, the whole call is forwarded, with ints boxed and isBuzze
        // boxed as Byte 1 or 0, and no field is assigned here.
        if (PatchProxy.isSupportConstructor(new Object[]{id, planId, printerID, tenantId, poiId, name, data, new Integer(cate), new Integer(action), new Integer(num), new Integer(isDish), new Integer(areaType), spuIds, areaIds, new Byte(isBuzze ? (byte) 1 : (byte) 0), new Integer(printType), new Integer(isCombine)}, this, changeQuickRedirect, false, "efce7cf69523ff27698d00b797e67699", new Class[]{Long.class, Integer.class, String.class, Integer.class, Integer.class, String.class, String.class, int.class, int.class, int.class, int.class, int.class, String.class, String.class, boolean.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, planId, printerID, tenantId, poiId, name, data, new Integer(cate), new Integer(action), new Integer(num), new Integer(isDish), new Integer(areaType), spuIds, areaIds, new Byte(isBuzze ? (byte) 1 : (byte) 0), new Integer(printType), new Integer(isCombine)}, this, changeQuickRedirect, false, "efce7cf69523ff27698d00b797e67699", new Class[]{Long.class, Integer.class, String.class, Integer.class, Integer.class, String.class, String.class, int.class, int.class, int.class, int.class, int.class, String.class, String.class, boolean.class, int.class, int.class}, Void.TYPE);
            return;
        }
        this.id = id;
        this.planId = planId;
        this.printerID = printerID;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.name = name;
        this.data = data;
        this.cate = cate;
        this.action = action;
        this.num = num;
        this.isDish = isDish;
        this.areaType = areaType;
        this.spuIds = spuIds;
        this.areaIds = areaIds;
        this.isBuzze = isBuzze;
        this.printType = printType;
        this.isCombine = isCombine;
    }

    /**
     * Builds an empty bean that setters or the DAO's in-place readEntity then fill; reference
     * fields start null, and primitives start at 0 or false.
     */
    public PrintPlanBean() {
        // Unlike the full constructor this has no return after dispatch, but the body is empty, so
        // nothing follows either way.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "89e44d7d57231a3a20b099e56e987e82", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89e44d7d57231a3a20b099e56e987e82", new Class[0], Void.TYPE);
        }
    }

    public int getIsCombine() {
        return isCombine;
    }

    public void setIsCombine(int isCombine) {
        this.isCombine = isCombine;
    }

    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    /**
     * Getter for the boolean flag; the DAO stores its value as 1 or 0.
     */
    public boolean getIsBuzze() {
        return isBuzze;
    }

    public void setIsBuzze(boolean isBuzze) {
        this.isBuzze = isBuzze;
    }

    public String getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(String areaIds) {
        this.areaIds = areaIds;
    }

    public String getSpuIds() {
        return spuIds;
    }

    public void setSpuIds(String spuIds) {
        this.spuIds = spuIds;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public int getIsDish() {
        return isDish;
    }

    public void setIsDish(int isDish) {
        this.isDish = isDish;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getCate() {
        return cate;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPrinterID() {
        return printerID;
    }

    public void setPrinterID(String printerID) {
        this.printerID = printerID;
    }

    public Integer getPlanId() {
        return planId;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    /**
     * Null until the row is inserted, when the DAO's updateKeyAfterInsert sets it from the
     * generated row id.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
