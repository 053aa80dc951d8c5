/*
 * Holds one CRM_VERSION row as three int fields with getters and setters. An instance is filled
 * either by the three-argument constructor, which CrmVersionDao.readEntity uses, or by setters on
 * an instance made with the no-argument constructor.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CrmVersion {

    /**
     * PatchProxy hook checked by both constructors.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int poiId;
    public int tenantId;
    public int crmVersion;

    public int getCrmVersion() {
        return this.crmVersion;
    }

    public void setCrmVersion(int crmVersion) {
        this.crmVersion = crmVersion;
    }

    public int getTenantId() {
        return this.tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public int getPoiId() {
        return this.poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public CrmVersion(int poiId, int tenantId, int crmVersion) {
        // The fields are assigned only when no patch claims the constructor. When one does,
        // accessDispatch runs instead and the fields stay 0 unless the patch sets them.
        if (!PatchProxy.isSupportConstructor(new Object[]{new Integer(poiId), new Integer(tenantId), new Integer(crmVersion)}, this, changeQuickRedirect, false, "478125c0b9a629705ff0117b96ad5c4d", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            this.poiId = poiId;
            this.tenantId = tenantId;
            this.crmVersion = crmVersion;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(poiId), new Integer(tenantId), new Integer(crmVersion)}, this, changeQuickRedirect, false, "478125c0b9a629705ff0117b96ad5c4d", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
    }

    /**
     * Leaves all three fields at 0 for the setters to fill.
     */
    public CrmVersion() {
        if (!PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "7f3547181bd9ef881b2b36fb8625f71e", new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f3547181bd9ef881b2b36fb8625f71e", new Class[0], Void.TYPE);
    }
}
