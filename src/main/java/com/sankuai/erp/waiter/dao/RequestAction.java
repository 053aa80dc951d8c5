/*
 * Holds one request record as a mutable bean. It carries identifiers for the action and its type,
 * a payload string, store, area and table context, order references, and flags for whether a
 * response and a result have arrived and whether the request timed out. Both constructors and
 * setRequestTime first ask PatchProxy whether a replacement is registered on the shared static
 * changeQuickRedirect; when one is, the call goes to that replacement and the normal body is
 * skipped. Every other accessor reads or writes its field directly with no checks, so null
 * wrappers and any int value pass through unchanged.
 */
package com.sankuai.erp.waiter.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RequestAction {
    /**
     * Static, so it is shared by all instances. Each PatchProxy check below passes it together
     * with a fixed per-member signature string and the parameter types to decide whether to
     * redirect the call.
     */
    static public ChangeQuickRedirect changeQuickRedirect;
    /**
     * The wrapper types here (id, actionType, poiId, source) can hold null, unlike the int, long
     * and boolean fields, which start at 0 or false.
     */
    private Long id;
    private String actionId;
    private Integer actionType;
    private String data;
    private Integer poiId;
    private Integer source;
    /**
     * hasResponse, hasResult and result are set independently; nothing in this class keeps them
     * consistent with each other.
     */
    private boolean hasResponse;
    private boolean hasResult;
    private String result;
    private int areaId;
    private int tableId;
    private int virtualNum;
    private String areaName;
    private String tableName;
    private int customersCount;
    private String orderId;
    private int orderTempNO;
    private int orderTempversion;
    private long requestTime;
    private boolean isTimeOut;

    /**
     * With no redirect, the only field this constructor sets is source, which becomes 2; every
     * other field keeps its Java default.
     */
    public RequestAction() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f5d7e61894c67bc69464b0793f26fe11", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5d7e61894c67bc69464b0793f26fe11", new Class[0], Void.TYPE);
        } else {
            this.source = 2;
        }
    }

    public RequestAction(Long id, String actionId, Integer actionType, String data, Integer poiId, Integer source, boolean hasResponse, boolean hasResult, String result, int areaId, int tableId, int virtualNum, String areaName, String tableName, int customersCount, String orderId, int orderTempNO, int orderTempversion, long requestTime, boolean isTimeOut) {
        // Primitive arguments are boxed to fit the Object array. Booleans go in as a Byte of 1 or
        // 0, while the class array still lists Boolean.TYPE for those positions.
        if (PatchProxy.isSupportConstructor(new Object[]{id, actionId, actionType, data, poiId, source, new Byte(hasResponse ? (byte) 1 : (byte) 0), new Byte(hasResult ? (byte) 1 : (byte) 0), result, new Integer(areaId), new Integer(tableId), new Integer(virtualNum), areaName, tableName, new Integer(customersCount), orderId, new Integer(orderTempNO), new Integer(orderTempversion), new Long(requestTime), new Byte(isTimeOut ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3ad661159f9f9bf3619c1d77b0b58421", new Class[]{Long.class, String.class, Integer.class, String.class, Integer.class, Integer.class, Boolean.TYPE, Boolean.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, actionId, actionType, data, poiId, source, new Byte(hasResponse ? (byte) 1 : (byte) 0), new Byte(hasResult ? (byte) 1 : (byte) 0), result, new Integer(areaId), new Integer(tableId), new Integer(virtualNum), areaName, tableName, new Integer(customersCount), orderId, new Integer(orderTempNO), new Integer(orderTempversion), new Long(requestTime), new Byte(isTimeOut ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3ad661159f9f9bf3619c1d77b0b58421", new Class[]{Long.class, String.class, Integer.class, String.class, Integer.class, Integer.class, Boolean.TYPE, Boolean.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE);
            // Returning here keeps a redirected constructor from also running the field
            // assignments below.
            return;
        }
        // This default is overwritten a few lines later by the source argument. For example,
        // passing null for source leaves source null, not 2.
        this.source = 2;
        this.id = id;
        this.actionId = actionId;
        this.actionType = actionType;
        this.data = data;
        this.poiId = poiId;
        this.source = source;
        this.hasResponse = hasResponse;
        this.hasResult = hasResult;
        this.result = result;
        this.areaId = areaId;
        this.tableId = tableId;
        this.virtualNum = virtualNum;
        this.areaName = areaName;
        this.tableName = tableName;
        this.customersCount = customersCount;
        this.orderId = orderId;
        this.orderTempNO = orderTempNO;
        this.orderTempversion = orderTempversion;
        this.requestTime = requestTime;
        this.isTimeOut = isTimeOut;
    }

    /**
     * Unlike its setter, this getter reads the field directly without a PatchProxy check.
     */
    public long getRequestTime() {
        return this.requestTime;
    }

    /**
     * This is the only setter routed through PatchProxy. When a redirect applies, this body does
     * not write requestTime, so the field changes only if the redirect itself writes it.
     */
    public void setRequestTime(long requestTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(requestTime)}, this, changeQuickRedirect, false, "30274d8a5fde8ba35749d4e027397d4c", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestTime)}, this, changeQuickRedirect, false, "30274d8a5fde8ba35749d4e027397d4c", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.requestTime = requestTime;
        }
    }

    public int getOrderTempversion() {
        return this.orderTempversion;
    }

    public void setOrderTempversion(int orderTempversion) {
        this.orderTempversion = orderTempversion;
    }

    public int getOrderTempNO() {
        return this.orderTempNO;
    }

    public void setOrderTempNO(int orderTempNO) {
        this.orderTempNO = orderTempNO;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getCustomersCount() {
        return this.customersCount;
    }

    public void setCustomersCount(int customersCount) {
        this.customersCount = customersCount;
    }

    public String getTableName() {
        return this.tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getTableId() {
        return this.tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getAreaId() {
        return this.areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getResult() {
        return this.result;
    }

    /**
     * This does not update hasResult; callers must set that flag separately if the two should
     * agree.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public boolean getHasResult() {
        return this.hasResult;
    }

    public void setHasResult(boolean hasResult) {
        this.hasResult = hasResult;
    }

    public Integer getSource() {
        return this.source;
    }

    /**
     * A null argument is stored as is, replacing the constructor default of 2.
     */
    public void setSource(Integer source) {
        this.source = source;
    }

    public Integer getPoiId() {
        return this.poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Integer getActionType() {
        return this.actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public String getActionId() {
        return this.actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVirtualNum() {
        return this.virtualNum;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }

    /**
     * hasResponse is reported separately from hasResult and from isTimeOut; a record can have any
     * mix of the three.
     */
    public boolean getHasResponse() {
        return this.hasResponse;
    }

    public void setHasResponse(boolean hasResponse) {
        this.hasResponse = hasResponse;
    }

    public boolean getIsTimeOut() {
        return this.isTimeOut;
    }

    /**
     * The parameter is named timeOut, but the value is written to isTimeOut, the field that
     * getIsTimeOut returns.
     */
    public void setIsTimeOut(boolean timeOut) {
        this.isTimeOut = timeOut;
    }
}
