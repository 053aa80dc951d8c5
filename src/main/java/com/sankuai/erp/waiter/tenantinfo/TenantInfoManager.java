/*
 * Lazily created, process-wide holder for the staff API that issues the current-tenant request.
 * getInstance builds the single shared instance on first use. The constructor takes the API from
 * the component graph, so that graph must be ready before the first call. requestTenantInfo only
 * enqueues the call, and results arrive later through the given TenantInfoCallback.
 */
package com.sankuai.erp.waiter.tenantinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.net.service.StaffApi;

public class TenantInfoManager {
    private static final String TAG = "TenantInfoManager";
    public static ChangeQuickRedirect redirect;
    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully constructed
     * instance published by another thread.
     */
    private static volatile TenantInfoManager instance;
    private StaffApi service;

    static {
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, "273c121094badaa0c878fc84efef0a79", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirect, true, "273c121094badaa0c878fc84efef0a79", new Class[0], Void.TYPE);
        } else {
            instance = null;
        }
    }

    public TenantInfoManager() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, redirect, false, "94f0bfac477dfa69fe4753d4c7a87d8a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "94f0bfac477dfa69fe4753d4c7a87d8a", new Class[0], Void.TYPE);
            return;
        }
        service = ComponentHolder.getComponent().getStaffApi();
    }

    public static TenantInfoManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, "71c642585a261e139264320079a190a8", new Class[0], TenantInfoManager.class)) {
            return (TenantInfoManager) PatchProxy.accessDispatch(new Object[0], null, redirect, true, "71c642585a261e139264320079a190a8", new Class[0], TenantInfoManager.class);
        }
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (TenantInfoManager.class) {
                if (instance == null) {
                    instance = new TenantInfoManager();
                }
            }
        }
        return instance;
    }

    public void requestTenantInfo(TenantInfoCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, redirect, false, "00ea3b41249949d51da1d2c564187242", new Class[]{TenantInfoCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, redirect, false, "00ea3b41249949d51da1d2c564187242", new Class[]{TenantInfoCallback.class}, Void.TYPE);
        } else {
            // enqueue runs the request asynchronously and returns at once; the callback's
            // onSuccess or onError fires later.
            service.getCurrentTenant().enqueue(callback);
        }
    }

}
