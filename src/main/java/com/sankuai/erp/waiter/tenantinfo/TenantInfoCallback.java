/*
 * Adapts a Retrofit callback for the tenant-info request into two outcomes for subclasses:
 * onSuccess receives the unwrapped TenantInfo, and onError receives a Throwable. A transport
 * failure, a missing response body and a body without data all end in onError, so subclasses never
 * inspect the raw response. Each response or failure leads to exactly one of the two calls.
 */
package com.sankuai.erp.waiter.tenantinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.bean.TenantInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class TenantInfoCallback implements Callback<ApiResponse<TenantInfo>> {
    private static final String TAG = "TenantInfoCallback";
    public static ChangeQuickRedirect redirect;

    public TenantInfoCallback() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, redirect, false, "7f37a2948fc46a9e92ff7a2cefe532da", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "7f37a2948fc46a9e92ff7a2cefe532da", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onResponse(Call<ApiResponse<TenantInfo>> call, Response<ApiResponse<TenantInfo>> response) {
        if (PatchProxy.isSupport(new Object[]{call, response}, this, redirect, false, "593864ce09e134e65d609b6e2cb6fe83", new Class[]{Call.class, Response.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, response}, this, redirect, false, "593864ce09e134e65d609b6e2cb6fe83", new Class[]{Call.class, Response.class}, Void.TYPE);
            return;
        }
        // Retrofit leaves body() null for non-2xx responses, so HTTP error statuses also land
        // here. They are reported with this generic message rather than the status code.
        if (response.body() == null) {
            ErpLog.trace(TAG, "response.body is null");
            onError(new Throwable("response.body is null"));
        } else {
            // A body that parsed but carries no data is still treated as a failure.
            TenantInfo tenantInfo = response.body().getData();
            if (tenantInfo == null) {
                onError(new Throwable("tenantInfo is null"));
            } else {
                onSuccess(tenantInfo);
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<TenantInfo>> call, Throwable t) {
        if (PatchProxy.isSupport(new Object[]{call, t}, this, redirect, false, "efe01c31846a32b2779426f8c2ad90dc", new Class[]{Call.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, t}, this, redirect, false, "efe01c31846a32b2779426f8c2ad90dc", new Class[]{Call.class, Throwable.class}, Void.TYPE);
            return;
        }
        // Network and conversion failures are forwarded unchanged.
        onError(t);
    }

    public abstract void onSuccess(TenantInfo tenantInfo);

    public abstract void onError(Throwable t);
}
