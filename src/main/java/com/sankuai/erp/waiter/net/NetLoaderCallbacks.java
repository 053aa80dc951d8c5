/*
 * Deprecated base for loader callbacks. It overrides the handleError of BaseNetLoaderCallbacks
 * with an empty body, so an error response that reaches it gets no handling at this level.
 * Subclasses supply the response data type D.
 */
package com.sankuai.erp.waiter.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.loader.BaseNetLoaderCallbacks;
import com.sankuai.erp.platform.component.net.base.ApiResponse;

@Deprecated
public abstract class NetLoaderCallbacks<D> extends BaseNetLoaderCallbacks<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A subclass that needs error handling must override this again.
     */
    @Override
    public void handleError(ApiResponse<D> apiResponse) throws Exception {
    }

    public NetLoaderCallbacks() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "175bd9df1f730d361bd5985cf6b90b4c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "175bd9df1f730d361bd5985cf6b90b4c", new Class[0], Void.TYPE);
        }
    }
}
