/*
 * Base callback that runs a network load synchronously on whichever thread calls run(). It calls
 * beforeLoad, takes the ApiResponse from loadData, and then gives either the unwrapped data to
 * onSuccess or the whole response to onFailure. Errors routed through handleError also end in
 * onFailure, so subclasses see one failure path. Results that arrive through the loader framework
 * go to deliverResponse instead, which does nothing unless a subclass overrides it.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.loader.BaseNetLoaderCallbacks;
import com.sankuai.erp.platform.component.net.base.ApiResponse;

/**
 * 直接返回数据的LoaderCallbacks子类实现
 */
public abstract class LoaderCallbacksAdapter<T> extends BaseNetLoaderCallbacks implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public LoaderCallbacksAdapter() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "c0a0181b6511cb3103b6bd082a3dc064", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0a0181b6511cb3103b6bd082a3dc064", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The untyped loader result is cast to ApiResponse here, so any other result type fails
        // with a ClassCastException.
        deliverResponse(loader, (ApiResponse) data);
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd36543fae5ec23ab66053e1803ec99c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd36543fae5ec23ab66053e1803ec99c", new Class[0], Void.TYPE);
            return;
        }
        beforeLoad();
        ApiResponse<T> response = loadData((Bundle) null);
        if (response.isSuccess()) {
            onSuccess(response.getData());
        } else {
            onFailure(response);
        }
    }

    /**
     * 加载数据前的回调函数
     */
    public void beforeLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5f37ba0ccf2defd62a8d4da9d963c4f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5f37ba0ccf2defd62a8d4da9d963c4f", new Class[0], Void.TYPE);
        }
    }

    public abstract void onFailure(ApiResponse<T> apiResponse);

    public abstract void onSuccess(T data);

    @Override
    public void handleError(ApiResponse apiResponse) throws Exception {
        if (PatchProxy.isSupport(new Object[]{apiResponse}, this, changeQuickRedirect, false, "08960c80b7ed50692b41c4243253603f", new Class[]{ApiResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{apiResponse}, this, changeQuickRedirect, false, "08960c80b7ed50692b41c4243253603f", new Class[]{ApiResponse.class}, Void.TYPE);
        } else {
            onFailure(apiResponse);
        }
    }

    /**
     * No-op by default; override it to handle results that come through onLoadFinished.
     */
    public void deliverResponse(Loader<ApiResponse<T>> loader, ApiResponse<T> apiResponse) {
    }
}
