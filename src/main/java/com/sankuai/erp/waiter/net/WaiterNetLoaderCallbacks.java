/*
 * Post-processes each response from the base loadData. The error message is checked first against
 * the clock-sync message and then against a fixed set of network messages. On a match, the error
 * is replaced by a localized string read through ComponentHolder's context. Responses that match
 * neither check keep their original error.
 */
package com.sankuai.erp.waiter.net;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;

import java.util.ArrayList;

@Deprecated
public abstract class WaiterNetLoaderCallbacks<D> extends NetLoaderCallbacks<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WaiterNetLoaderCallbacks() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "860f18f0816be04c0acbc149fea699ed", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "860f18f0816be04c0acbc149fea699ed", new Class[0], Void.TYPE);
        }
    }

    @Override
    public ApiResponse<D> loadData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "b1c736a16cefbdeb4bffd6ca7dac7a04", new Class[]{Bundle.class}, ApiResponse.class)) {
            return (ApiResponse) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "b1c736a16cefbdeb4bffd6ca7dac7a04", new Class[]{Bundle.class}, ApiResponse.class);
        }
        // The result is dereferenced without a null check, so the base loadData must not return
        // null.
        ApiResponse<D> loadData = super.loadData(bundle);
        // A new Error is built on every call but attached only when a check matches. It replaces
        // the original error instead of editing it.
        ApiResponse.Error error = new ApiResponse.Error();
        // The clock-sync check runs first, and its message is not in the network set, so each
        // message can match at most one branch.
        if (isSystemTimeNotSynced(loadData.getErrorMsg(""))) {
            error.setMessage(ComponentHolder.getComponent().getContext().getString(R.string.ssl_error));
            loadData.setError(error);
        } else if (isProtocolOrNetError(loadData.getErrorMsg(""))) {
            error.setMessage(ComponentHolder.getComponent().getContext().getString(R.string.front_end_net_error));
            loadData.setError(error);
        }
        return loadData;
    }

    public static boolean isProtocolOrNetError(String errorMessage) {
        if (PatchProxy.isSupport(new Object[]{errorMessage}, null, changeQuickRedirect, true, "bd6fba5a62e92763994da3a7c9bc35f7", new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{errorMessage}, null, changeQuickRedirect, true, "bd6fba5a62e92763994da3a7c9bc35f7", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Matches the whole message exactly, case-sensitively, against four fixed strings. A null
        // argument returns false because ArrayList.contains compares in a null-safe way.
        ArrayList netErrorMessages = new ArrayList<>();
        netErrorMessages.add("协议异常");
        netErrorMessages.add("DNS解析异常或无网络");
        netErrorMessages.add("其他网络异常");
        netErrorMessages.add("网络时间获取异常");
        return netErrorMessages.contains(errorMessage);
    }

    public static boolean isSystemTimeNotSynced(String errorMessage) {
        // errorMessage must be non-null, because equals is called on it.
        return PatchProxy.isSupport(new Object[]{errorMessage}, null, changeQuickRedirect, true, "7a4dc7362336e0f1a6ef54066dfbf7ca", new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{errorMessage}, null, changeQuickRedirect, true, "7a4dc7362336e0f1a6ef54066dfbf7ca", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : errorMessage.equals("系统时间不同步");
    }
}
