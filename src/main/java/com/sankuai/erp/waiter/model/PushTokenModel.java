/*
 * Registers and removes a push token with the server through the support LoaderManager. The
 * constructor takes the push API from the app component once. Given a non-empty token, each public
 * method starts a loader whose NetLoaderCallbacks builds the Retrofit call from that API and
 * receives the ApiResponse. Binding logs a fixed message when the load finishes, while unbinding
 * drops the result. Most methods first ask PatchProxy whether a redirect applies and, if so, hand
 * the call to accessDispatch instead of running their own body.
 */
package com.sankuai.erp.waiter.model;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.LoaderHelper;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.net.NetLoaderCallbacks;
import com.sankuai.erp.waiter.net.service.PushApi;

import retrofit2.Call;

public class PushTokenModel extends LoaderHelper {

    /**
     * Redirect handle passed to the PatchProxy checks of the outer class; each anonymous callback
     * class declares its own quickRedirect for its own checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Retrofit service set in the constructor and read by both createCall implementations through
     * PushTokenModel.this, so it must be assigned before any load starts.
     */
    private PushApi netService;

    public PushTokenModel(LoaderManager loaderManager) {
        super(loaderManager);
        // When the constructor is redirected, accessDispatch runs in its place and the return
        // skips the lookup below, leaving netService unassigned.
        if (PatchProxy.isSupportConstructor(new Object[]{loaderManager}, this, changeQuickRedirect, false, "2617f99724ff349ce16d399491684970", new Class[]{LoaderManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loaderManager}, this, changeQuickRedirect, false, "2617f99724ff349ce16d399491684970", new Class[]{LoaderManager.class}, Void.TYPE);
            return;
        }
        netService = ComponentHolder.getComponent().getPushApi();
    }

    /**
     * Starts a bind request for accessToken. TextUtils.isEmpty is true for both null and "", so
     * either one is dropped and no loader starts. The parameter is final because the anonymous
     * callbacks capture it.
     */
    public void bindPushToken(final String accessToken) {
        if (PatchProxy.isSupport(new Object[]{accessToken}, this, changeQuickRedirect, false, "f56e1066f019deda2bd247369c2c15d6", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{accessToken}, this, changeQuickRedirect, false, "f56e1066f019deda2bd247369c2c15d6", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(accessToken)) {
            // initLoader from LoaderHelper registers these callbacks: createCall supplies the
            // request and onLoadFinished receives the ApiResponse it produced.
            initLoader(new NetLoaderCallbacks<JsonElement>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public Call<ApiResponse<JsonElement>> createCall(Bundle args) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{args}, this, quickRedirect, false, "baf0ed7b95284a85d9993979d5743972", new Class[]{Bundle.class}, Call.class)) {
                        return (Call) PatchProxy.accessDispatch(new Object[]{args}, this, quickRedirect, false, "baf0ed7b95284a85d9993979d5743972", new Class[]{Bundle.class}, Call.class);
                    }
                    // A Retrofit service method returns an unexecuted Call, so nothing is sent
                    // here; the loader side runs the request with the captured token.
                    return PushTokenModel.this.netService.bindPushToken(accessToken);
                }

                @Override
                public void onLoadFinished(Loader<ApiResponse<JsonElement>> loader, ApiResponse<JsonElement> data) {
                    // All handling goes through handleResult, which is where this callback's
                    // PatchProxy check sits.
                    handleResult(loader, data);
                }

                public void handleResult(Loader<ApiResponse<JsonElement>> loader, ApiResponse<JsonElement> response) {
                    if (PatchProxy.isSupport(new Object[]{loader, response}, this, quickRedirect, false, "2c91524ac06622698f5e09c6378ccbdf", new Class[]{Loader.class, ApiResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{loader, response}, this, quickRedirect, false, "2c91524ac06622698f5e09c6378ccbdf", new Class[]{Loader.class, ApiResponse.class}, Void.TYPE);
                        return;
                    }
                    // The response is not inspected, so every finished load is logged with this
                    // same fixed message.
                    ErpLog.info("绑定push token成功");
                }
            });
        }
    }

    /**
     * Follows bindPushToken step for step, with the same empty-token guard and loader setup, but
     * asks the service to unbind.
     */
    public void unbindPushToken(final String accessToken) {
        if (PatchProxy.isSupport(new Object[]{accessToken}, this, changeQuickRedirect, false, "2c03890ba25015d5eb34eea3549c0997", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{accessToken}, this, changeQuickRedirect, false, "2c03890ba25015d5eb34eea3549c0997", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(accessToken)) {
            initLoader(new NetLoaderCallbacks<JsonElement>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public Call<ApiResponse<JsonElement>> createCall(Bundle args) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{args}, this, quickRedirect, false, "41fe596724d9d7f8b7e0762c24f5820b", new Class[]{Bundle.class}, Call.class)) {
                        return (Call) PatchProxy.accessDispatch(new Object[]{args}, this, quickRedirect, false, "41fe596724d9d7f8b7e0762c24f5820b", new Class[]{Bundle.class}, Call.class);
                    }
                    return PushTokenModel.this.netService.unbindPushToken(accessToken);
                }

                @Override
                public void onLoadFinished(Loader<ApiResponse<JsonElement>> loader, ApiResponse<JsonElement> data) {
                    handleResult(loader, data);
                }

                // Empty body: the unbind outcome is neither logged nor passed on, so callers get
                // no sign of success or failure.
                public void handleResult(Loader<ApiResponse<JsonElement>> loader, ApiResponse<JsonElement> response) {
                }
            });
        }
    }
}
