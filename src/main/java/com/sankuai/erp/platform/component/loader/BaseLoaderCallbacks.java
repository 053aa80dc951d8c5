/*
 * Adapts the support LoaderManager callbacks so a subclass only has to supply loadData.
 * onCreateLoader calls onPreLoad, then builds a BizAsyncTaskLoader whose background work calls
 * loadData with the Bundle given to the loader. The ApiResponse that loadData returns is passed to
 * the subclass's onLoadFinished. errorResponse lets subclasses turn a failure into an ApiResponse
 * that carries only an error message. Each method first asks PatchProxy whether a Robust patch in
 * changeQuickRedirect covers it; if so, it forwards the call to the patch and skips its own body.
 */
package com.sankuai.erp.platform.component.loader;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.net.base.BizAsyncTaskLoader;

/**
 * Loader处理基类
 */
@Deprecated
public abstract class BaseLoaderCallbacks<D> implements LoaderManager.LoaderCallbacks<ApiResponse<D>> {

    /**
     * Robust补丁入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * If a patch covers the constructor it is dispatched here; the class has no fields of its own
     * to set.
     */
    public BaseLoaderCallbacks() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "c1eb702576de089e4cd37bd495acf6d9", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c1eb702576de089e4cd37bd495acf6d9", new Class[0], void.class);
        }
    }

    /**
     * 数据处理
     */
    @WorkerThread
    public abstract ApiResponse<D> loadData(Bundle args);

    /**
     * 预加载
     */
    @UiThread
    public void onPreLoad() {

    }

    @Override
    @SuppressWarnings("unchecked")
    public Loader<ApiResponse<D>> onCreateLoader(int id, final Bundle bundle) {
        Loader<ApiResponse<D>> loader;
        if (PatchProxy.isSupport(new Object[]{new Integer(id), bundle}, this, changeQuickRedirect, false,
                "e2f328a09a1717ace874541fb2021340", new Class[]{int.class, Bundle.class}, Loader.class)) {
            loader = (Loader<ApiResponse<D>>) PatchProxy.accessDispatch(new Object[]{new Integer(id), bundle}, this,
                    changeQuickRedirect, false, "e2f328a09a1717ace874541fb2021340",
                    new Class[]{int.class, Bundle.class}, Loader.class);
        } else {
            // Runs on the caller's thread before the loader exists. LoaderManager calls
            // onCreateLoader only when no loader with this id is alive, so reusing an existing
            // loader does not run onPreLoad again.
            onPreLoad();
            // The loader's context is the application instance rather than any Activity. The
            // loader captures bundle, so the background call sees the arguments the loader was
            // created with.
            loader = new BizAsyncTaskLoader(BaseApplication.getInstance()) {
                // The anonymous loader has its own patch entry, separate from the outer class's
                // field.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public ApiResponse<D> loadInBackground() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                            "51818d49c9e9ae518158987b92b19d00", new Class[0], ApiResponse.class)) {
                        return (ApiResponse<D>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                                false, "51818d49c9e9ae518158987b92b19d00", new Class[0], ApiResponse.class);
                    }
                    // Runs on the loader's worker thread; whatever loadData returns, including
                    // null, becomes the loader's result.
                    return BaseLoaderCallbacks.this.loadData(bundle);
                }
            };
        }
        return loader;
    }

    @Override
    public void onLoaderReset(Loader<ApiResponse<D>> loader) {

    }

    /**
     * 错误结果
     *
     * @param message 错误信息
     * @return api response
     */
    @SuppressWarnings("unchecked")
    public ApiResponse<D> errorResponse(@NonNull String message) {
        ApiResponse<D> response;
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false,
                "70c619610e526947552bfe1b90147e55", new Class[]{String.class}, ApiResponse.class)) {
            response = (ApiResponse<D>) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect,
                    false, "70c619610e526947552bfe1b90147e55", new Class[]{String.class}, ApiResponse.class);
        } else {
            // The result carries no data, only an Error holding the given message.
            response = new ApiResponse<>();
            ApiResponse.Error error = new ApiResponse.Error();
            error.setMessage(message);
            response.setError(error);
        }
        return response;
    }
}
