/*
 * Loads recently stored RequestAction records from the local database and hands them to a caller's
 * ResponseCallback through the LoaderManager. The constructor fetches the DaoSession from the app
 * component. loadRecentActions then starts a loader whose LocalLoaderCallbacks runs the query and
 * wraps the list in an ApiResponse. When the load finishes, the loader is destroyed and the
 * response is forwarded, so each completed load delivers one result to the callback.
 */
package com.sankuai.erp.waiter.model;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.LoaderHelper;
import com.sankuai.erp.platform.component.loader.LocalLoaderCallbacks;
import com.sankuai.erp.platform.component.loader.ResponseCallback;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.action.RequestActionHelper;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.dao.DaoSession;
import com.sankuai.erp.waiter.dao.RequestAction;

import java.util.List;

public class RequestActionModel extends LoaderHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Database session set once in the constructor and read inside queryLocal through
     * RequestActionModel.this.
     */
    private DaoSession daoSession;

    public RequestActionModel(LoaderManager loaderManager) {
        super(loaderManager);
        // A redirected constructor returns before daoSession is set, so the query below would
        // receive whatever the field holds.
        if (PatchProxy.isSupportConstructor(new Object[]{loaderManager}, this, changeQuickRedirect, false, "ecb2c7b069a8a9469db48fec8b064c5c", new Class[]{LoaderManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loaderManager}, this, changeQuickRedirect, false, "ecb2c7b069a8a9469db48fec8b064c5c", new Class[]{LoaderManager.class}, Void.TYPE);
            return;
        }
        daoSession = ComponentHolder.getComponent().getDaoSession();
    }

    /**
     * callback must not be null, because handleResult calls onResult on it without a check.
     */
    public void loadRecentActions(final ResponseCallback<List<RequestAction>> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "01990edb24823b5a218095d09df54a55", new Class[]{ResponseCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "01990edb24823b5a218095d09df54a55", new Class[]{ResponseCallback.class}, Void.TYPE);
            return;
        }
        initLoader(new LocalLoaderCallbacks<List<RequestAction>>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public ApiResponse<List<RequestAction>> queryLocal(Bundle args) throws Exception {
                if (PatchProxy.isSupport(new Object[]{args}, this, quickRedirect, false, "d091f926a246fafcf0f9513099c21393", new Class[]{Bundle.class}, ApiResponse.class)) {
                    return (ApiResponse) PatchProxy.accessDispatch(new Object[]{args}, this, quickRedirect, false, "d091f926a246fafcf0f9513099c21393", new Class[]{Bundle.class}, ApiResponse.class);
                }
                // Only data is set on this response; any status fields keep the defaults of the
                // no-arg constructor, so callers should read getData.
                ApiResponse<List<RequestAction>> response = new ApiResponse<>();
                // RequestActionHelper.queryRecentActions decides which rows count as recent; this
                // method only wraps the list it returns.
                response.setData(RequestActionHelper.queryRecentActions(RequestActionModel.this.daoSession));
                return response;
            }

            @Override
            public void onLoadFinished(Loader<ApiResponse<List<RequestAction>>> loader, ApiResponse<List<RequestAction>> data) {
                handleResult(loader, data);
            }

            public void handleResult(Loader<ApiResponse<List<RequestAction>>> loader, ApiResponse<List<RequestAction>> response) {
                if (PatchProxy.isSupport(new Object[]{loader, response}, this, quickRedirect, false, "07454a5973d0deb95cb9750b8c01bc40", new Class[]{Loader.class, ApiResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{loader, response}, this, quickRedirect, false, "07454a5973d0deb95cb9750b8c01bc40", new Class[]{Loader.class, ApiResponse.class}, Void.TYPE);
                    return;
                }
                // The loader is destroyed before the callback runs, using the same callbacks
                // instance that was given to initLoader, so the result is delivered after this
                // model has released its loader.
                RequestActionModel.this.destroyLoader(this);
                // Forwards the response object unchanged, so the list is exactly as the query
                // returned it.
                callback.onResult(response);
            }
        });
    }
}
