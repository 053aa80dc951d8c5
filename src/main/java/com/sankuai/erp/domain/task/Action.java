/*
 * Holds one task action as a mutable bean with an id, a numeric type, a string payload, poiId,
 * source, creator, two device id strings and a long unique id. Callers fill it through the
 * four-argument constructor and the setters, then ask isIllegal whether the required fields are
 * present. The constructors, isIllegal and setUniqueId first ask PatchProxy whether a redirect
 * exists for them; if one does, they hand the call to accessDispatch and skip their own body.
 */
package com.sankuai.erp.domain.task;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Action {
    /**
     * Shared by every instance and passed to each PatchProxy guard in this class; the plain
     * getters and the other setters never consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String actionId;
    private int actionType;
    /**
     * Payload text; null or zero-length fails the isIllegal check.
     */
    private String data;

    /**
     * Zero counts as unset in isIllegal.
     */
    private int poiId;

    private int source;
    /**
     * Neither constructor assigns creator, so it stays 0 and isIllegal returns false until
     * setCreator gives a non-zero value.
     */
    private int creator;

    private String deviceId;

    private long uniqueId;

    private String posDeviceId;

    public Action() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "d385e854948273380a9ff8f8e5b6c232", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d385e854948273380a9ff8f8e5b6c232", new Class[0], Void.TYPE);
            }
    }

    public Action(String actionId, int actionType, int poiId, int source) {
            if (PatchProxy.isSupportConstructor(new Object[]{actionId, new Integer(actionType), new Integer(poiId), new Integer(source)}, this, changeQuickRedirect, false, "52ffaf5b3cb4bb1c29320a956511acc7", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{actionId, new Integer(actionType), new Integer(poiId), new Integer(source)}, this, changeQuickRedirect, false, "52ffaf5b3cb4bb1c29320a956511acc7", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                // Returning here leaves all four fields at their defaults (null and 0), because
                // the redirected call replaces the assignments below.
                return;
            }
            this.actionId = actionId;
            this.actionType = actionType;
            this.poiId = poiId;
            this.source = source;
    }

    // Returns true when all required fields are set.
    public boolean isIllegal() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28d610f72531d43fecfbc99dc35209c4", new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28d610f72531d43fecfbc99dc35209c4", new Class[0], Boolean.TYPE)).booleanValue();
            }
            // Only these five fields are checked; source, deviceId, posDeviceId and uniqueId may
            // hold anything. Example: actionId "a1", data "{}", actionType 2, poiId 10 and creator
            // 0 give false, and setting creator to 5 makes the result true.
            if (TextUtils.isEmpty(this.actionId) || TextUtils.isEmpty(this.data) || this.actionType == 0 || this.poiId == 0 || this.creator == 0) {
                return false;
            }
            return true;
    }

    public String getActionId() {
        return this.actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public int getActionType() {
        return this.actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getPoiId() {
        return this.poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getSource() {
        return this.source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getCreator() {
        return this.creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(long uniqueId) {
            // This is the only setter behind a redirect guard; on the redirected path the field is
            // not written.
            if (PatchProxy.isSupport(new Object[]{new Long(uniqueId)}, this, changeQuickRedirect, false, "2f4f79cb2247ae58914cd68e23320a2e", new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(uniqueId)}, this, changeQuickRedirect, false, "2f4f79cb2247ae58914cd68e23320a2e", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.uniqueId = uniqueId;
            }
    }

    public String getPosDeviceId() {
        return this.posDeviceId;
    }

    public void setPosDeviceId(String posDeviceId) {
        this.posDeviceId = posDeviceId;
    }
}
