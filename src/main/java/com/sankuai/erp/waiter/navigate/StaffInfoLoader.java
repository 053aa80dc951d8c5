/*
 * Fetches the current staff member's details through an Android support Loader. loadStaffInfo
 * builds a WaiterNetLoaderCallbacks instance, hands it to initLoader, and relays its start and
 * finish to the caller's ResponseCallback. The Retrofit call comes from staffService, which the
 * constructor takes from ComponentHolder. On finish, the callbacks call destroyLoader on
 * themselves before forwarding the response.
 */
package com.sankuai.erp.waiter.navigate;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.LoaderHelper;
import com.sankuai.erp.platform.component.loader.ResponseCallback;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.StaffTO;
import com.sankuai.erp.waiter.net.WaiterNetLoaderCallbacks;
import com.sankuai.erp.waiter.net.service.StaffApi;

import retrofit2.Call;

public class StaffInfoLoader extends LoaderHelper {
    /**
     * Supplies the getCurrentStaff call made in createCall; it is assigned only in the
     * non-dispatched constructor branch.
     */
    public StaffApi staffService;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 构造函数
     *
     * @param manager 需要Loader管理器
     */
    public StaffInfoLoader(LoaderManager manager) {
        // super(manager) must run first, as Java requires, so LoaderHelper holds the LoaderManager
        // before any load is started.
        super(manager);
        if (PatchProxy.isSupportConstructor(new Object[]{manager}, this, changeQuickRedirect, false, "9087e135d1a6b7336e79defcec26370f", new Class[]{LoaderManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manager}, this, changeQuickRedirect, false, "9087e135d1a6b7336e79defcec26370f", new Class[]{LoaderManager.class}, Void.TYPE);
        } else {
            staffService = ComponentHolder.getComponent().getStaffApi();
        }
    }

    public void loadStaffInfo(final ResponseCallback<StaffTO> responseCallback) {
        if (PatchProxy.isSupport(new Object[]{responseCallback}, this, changeQuickRedirect, false, "4bce5a818222b3a560fc3c59bbb91262", new Class[]{ResponseCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{responseCallback}, this, changeQuickRedirect, false, "4bce5a818222b3a560fc3c59bbb91262", new Class[]{ResponseCallback.class}, Void.TYPE);
            return;
        }
        // A fresh callbacks object is built on each call, capturing this call's responseCallback
        // so results go to the right caller.
        WaiterNetLoaderCallbacks<StaffTO> callbacks = new WaiterNetLoaderCallbacks<StaffTO>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPreLoad() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b54d703c3cd77241b00547f65cbb4cd", new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b54d703c3cd77241b00547f65cbb4cd", new Class[0], Void.TYPE);
                } else {
                    // The caller's onBegin is invoked before the request runs;
                    // NavigateMainPresenter leaves it empty.
                    responseCallback.onBegin();
                }
            }

            @Override
            public Call<ApiResponse<StaffTO>> createCall(Bundle bundle) throws Exception {
                if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "16346bc381bf59ce8537f0288f915351", new Class[]{Bundle.class}, Call.class)) {
                    return (Call) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "16346bc381bf59ce8537f0288f915351", new Class[]{Bundle.class}, Call.class);
                }
                // The Bundle is ignored; every load asks for the currently logged-in staff member
                // with no parameters.
                return staffService.getCurrentStaff();
            }

            @Override
            public void onLoadFinished(Loader<ApiResponse<StaffTO>> loader, ApiResponse<StaffTO> response) {
                if (PatchProxy.isSupport(new Object[]{loader, response}, this, changeQuickRedirect, false, "dfce892c6f29d68d8f1e8b13b5a2a55b", new Class[]{Loader.class, ApiResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{loader, response}, this, changeQuickRedirect, false, "dfce892c6f29d68d8f1e8b13b5a2a55b", new Class[]{Loader.class, ApiResponse.class}, Void.TYPE);
                } else {
                    // destroyLoader is called before the response is forwarded, so the caller's
                    // handling runs after these callbacks have been handed back to LoaderHelper.
                    destroyLoader(this);
                    responseCallback.onResult(response);
                }
            }
        };
        // Loading starts here; the response arrives later through onLoadFinished, not as a return
        // value.
        initLoader(callbacks);
    }
}
