/*
 * Holds one rota user record: an optional Long id, plus a user id, status, two times, tenant id
 * and poi id stored as primitives. Because those six are primitives, an instance made with the
 * no-argument constructor reports 0 for each of them, and null only for id, until a setter runs.
 * Only the constructors and the two time setters consult PatchProxy. When either setter
 * dispatches, its field keeps its old value.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RotaUser {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The status values include 3 for freeze, in addition to the two listed in the field comment
     * below; setStatus accepts any int.
     */
    public static final int STATUS_OPEN = 1;
    public static final int STATUS_CLOSE = 2;
    public static final int STATUS_FREEZE = 3;

    /**
     * This is the only nullable field, so it alone can hold an absent key.
     */
    private Long id;
    private int userId;
    // 1:打开,2:关闭
    private int status;
    private long rotaCreatedTime;
    private long rotaFreezeTime;
    private int tenantId;
    private int poiId;

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public long getRotaFreezeTime() {
        return rotaFreezeTime;
    }

    public void setRotaFreezeTime(long rotaFreezeTime) {
        // When PatchProxy reports a replacement, the value is handed to it and the else branch
        // does not store it, so rotaFreezeTime stays unchanged unless the patch sets it.
        if (PatchProxy.isSupport(new Object[]{new Long(rotaFreezeTime)}, this, changeQuickRedirect, false, "c6e21b4824afb64ded7d446a34d06af8", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(rotaFreezeTime)}, this, changeQuickRedirect, false, "c6e21b4824afb64ded7d446a34d06af8", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.rotaFreezeTime = rotaFreezeTime;
        }
    }

    public long getRotaCreatedTime() {
        return rotaCreatedTime;
    }

    public void setRotaCreatedTime(long rotaCreatedTime) {
        // Has the same dispatch-or-store shape as setRotaFreezeTime; the plain setters in this
        // class have no such check.
        if (PatchProxy.isSupport(new Object[]{new Long(rotaCreatedTime)}, this, changeQuickRedirect, false, "1c76e3459c6d04c8d3fe47fe28d768cd", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(rotaCreatedTime)}, this, changeQuickRedirect, false, "1c76e3459c6d04c8d3fe47fe28d768cd", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.rotaCreatedTime = rotaCreatedTime;
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public RotaUser(Long id, int userId, int status, long rotaCreatedTime,
            long rotaFreezeTime, int tenantId, int poiId) {
        // Primitive arguments are boxed into Integer and Long for the argument array, while the
        // Class array marks them with primitive TYPE tokens. When the call is dispatched, the
        // return skips all assignments and the fields stay 0 or null.
        if (PatchProxy.isSupportConstructor(new Object[]{id, new Integer(userId), new Integer(status), new Long(rotaCreatedTime), new Long(rotaFreezeTime), new Integer(tenantId), new Integer(poiId)}, this, changeQuickRedirect, false, "821feb0c44415d19791c41ff9dc22086", new Class[]{Long.class, Integer.TYPE, Integer.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, new Integer(userId), new Integer(status), new Long(rotaCreatedTime), new Long(rotaFreezeTime), new Integer(tenantId), new Integer(poiId)}, this, changeQuickRedirect, false, "821feb0c44415d19791c41ff9dc22086", new Class[]{Long.class, Integer.TYPE, Integer.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.id = id;
        this.userId = userId;
        this.status = status;
        this.rotaCreatedTime = rotaCreatedTime;
        this.rotaFreezeTime = rotaFreezeTime;
        this.tenantId = tenantId;
        this.poiId = poiId;
    }

    public RotaUser() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a05d8b6864636fd7a3d1ce491b17b796", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a05d8b6864636fd7a3d1ce491b17b796", new Class[0], Void.TYPE);
        }
    }
}
