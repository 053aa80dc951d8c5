/*
 * Fetches member data from the CRM service and turns each reply into exactly one success or error
 * call on a ResultCallback. Each public query builds a Retrofit Call from the CrmPayApi held in
 * api, adds an id read from the stored WaiterUser, and enqueues it. The anonymous Callback sends a
 * received body through notifyResponse and a transport failure through notifyError. notifyResponse
 * supplies the generic request-failed text as the fallback, and notifyResult picks onSuccess or
 * onError from the body's success flag, data, error code and show flag. api and waiterUser must be
 * non-null before a query runs; the constructor fills both unless PatchProxy takes over the
 * constructor.
 */
package com.sankuai.erp.waiter.vippay.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.net.errorhanding.ExceptionCenter;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.WaiterUser;
import com.sankuai.erp.waiter.vippay.ResultCallback;
import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;
import com.sankuai.erp.waiter.vippay.pay.CrmPayApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipPayModel {
    /**
     * Read by every PatchProxy.isSupport guard in this class; when a guard reports support,
     * accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Matched against response.getError() with equals, so only an exact string match counts; a
     * match takes precedence over the show flag and replaces any server text with the localized
     * freeze message.
     */
    private static final String FROZEN_CODE = "65012"; // 会员卡冻结错误码
    /**
     * Retrofit service taken from the app component; both queries build their calls from it.
     */
    public CrmPayApi api;
    /**
     * Stored reference from WaiterUser.getInstance() at construction; each query reads getId() or
     * getPoiId() from it at the moment the request is built.
     */
    public WaiterUser waiterUser;

    @javax.inject.Inject
    public VipPayModel() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "3aedf882bc1851912c94d066dd6fbd5c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3aedf882bc1851912c94d066dd6fbd5c", new Class[0], Void.TYPE);
        } else {
            this.api = ComponentHolder.getComponent().getVippayPayService();
            this.waiterUser = WaiterUser.getInstance();
        }
    }

    /**
     * Maps one reply onto one callback call, or none when callback is null. A null response gives
     * onError(defaultMessage); success with data gives onSuccess(data); success with null data
     * gives onError(defaultMessage); a failure whose error equals FROZEN_CODE gives the freeze
     * string; other failures give the server's error text only when isShow() is true, else
     * defaultMessage. Example: isSuccess false, error "65012", isShow true still yields the freeze
     * string, because the code check runs before the show check.
     */
    private <T> void notifyResult(ApiResponse2<T> response, ResultCallback<T> callback, String defaultMessage) {
        boolean success = false;
        String message = defaultMessage;
        if (PatchProxy.isSupport(new Object[]{response, callback, defaultMessage}, this, patchRedirect, false, "7c0b5a83ceeba9e103c8d935b51a0e0d", new Class[]{ApiResponse2.class, ResultCallback.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response, callback, defaultMessage}, this, patchRedirect, false, "7c0b5a83ceeba9e103c8d935b51a0e0d", new Class[]{ApiResponse2.class, ResultCallback.class, String.class}, Void.TYPE);
            return;
        }
        // A null body, which Retrofit returns for a non-2xx HTTP status, skips every branch and
        // reports the default message.
        if (response != null) {
            if (response.isSuccess()) {
                // a successful response without data keeps the default message
                if (response.getData() != null) {
                    success = true;
                    message = null;
                }
            } else if (FROZEN_CODE.equals(response.getError())) {
                message = BaseApplication.getInstance().getString(R.string.failed_crm_pay_freeze);
            } else if (response.isShow()) {
                message = response.getError();
            }
        }
        // success becomes true only on the success-with-data path, so every other path reaches
        // onError.
        if (!success) {
            if (callback != null) {
                callback.onError(message);
            }
        } else if (callback != null) {
            // response is non-null here because success can only be set inside the response !=
            // null branch.
            callback.onSuccess(response.getData());
        }
    }

    /**
     * Used for bodies received by the query callbacks; it fixes the fallback text to the generic
     * request-failed string before delegating to notifyResult.
     */
    private <T> void notifyResponse(ApiResponse2<T> response, ResultCallback<T> callback) {
        if (PatchProxy.isSupport(new Object[]{response, callback}, this, patchRedirect, false, "ab91c5595573ddd4e8e716dfc5403cff", new Class[]{ApiResponse2.class, ResultCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response, callback}, this, patchRedirect, false, "ab91c5595573ddd4e8e716dfc5403cff", new Class[]{ApiResponse2.class, ResultCallback.class}, Void.TYPE);
        } else {
            notifyResult(response, callback, BaseApplication.getInstance().getString(R.string.failed_crm_pay_request));
        }
    }

    /**
     * Handles transport-level failures from onFailure: ExceptionCenter converts the throwable and
     * its show message goes to onError; with a null callback the error is dropped.
     */
    private <T> void notifyError(Throwable error, ResultCallback<T> callback) {
        if (PatchProxy.isSupport(new Object[]{error, callback}, this, patchRedirect, false, "dbc50c915e31a41b100cc3dd23b9907a", new Class[]{Throwable.class, ResultCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error, callback}, this, patchRedirect, false, "dbc50c915e31a41b100cc3dd23b9907a", new Class[]{Throwable.class, ResultCallback.class}, Void.TYPE);
        } else if (callback != null) {
            callback.onError(ExceptionCenter.handleException(error).getShowMessage());
        }
    }

    /**
     * Sends memberInfo as the path segment and the waiter's id as the operator query, returns at
     * once, and reports later through callback. An empty list is still non-null data, so it goes
     * to onSuccess rather than onError.
     */
    public void queryVipInfo(String memberInfo, final ResultCallback<List<CrmVipInfo>> callback) {
        if (PatchProxy.isSupport(new Object[]{memberInfo, callback}, this, patchRedirect, false, "d22f51482ae89ce2063bf34abd6c1df0", new Class[]{String.class, ResultCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{memberInfo, callback}, this, patchRedirect, false, "d22f51482ae89ce2063bf34abd6c1df0", new Class[]{String.class, ResultCallback.class}, Void.TYPE);
        } else {
            this.api.getMemberInfo(memberInfo, this.waiterUser.getId()).enqueue(new Callback<ApiResponse2<List<CrmVipInfo>>>() {
                // Each anonymous callback has its own redirect field, so its guards are separate
                // from the outer class's.
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onResponse(Call<ApiResponse2<List<CrmVipInfo>>> call, Response<ApiResponse2<List<CrmVipInfo>>> response) {
                    if (PatchProxy.isSupport(new Object[]{call, response}, this, patchRedirect, false, "2aaebc023d3c41b57dafdbfec57febd0", new Class[]{Call.class, Response.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, response}, this, patchRedirect, false, "2aaebc023d3c41b57dafdbfec57febd0", new Class[]{Call.class, Response.class}, Void.TYPE);
                    } else {
                        VipPayModel.this.notifyResponse(response.body(), callback);
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse2<List<CrmVipInfo>>> call, Throwable t) {
                    if (PatchProxy.isSupport(new Object[]{call, t}, this, patchRedirect, false, "2d6814820207f3c1b72821ef501a0bde", new Class[]{Call.class, Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, t}, this, patchRedirect, false, "2d6814820207f3c1b72821ef501a0bde", new Class[]{Call.class, Throwable.class}, Void.TYPE);
                    } else {
                        VipPayModel.this.notifyError(t, callback);
                    }
                }
            });
        }
    }

    /**
     * Unlike queryVipInfo, scopes the request with the waiter's poiId instead of the user id; the
     * callback receives a ResultVipPayDetail or one error message by the same rules.
     */
    public void queryPayDetail(String memberNo, final ResultCallback<ResultVipPayDetail> callback) {
        if (PatchProxy.isSupport(new Object[]{memberNo, callback}, this, patchRedirect, false, "3abbb555af8ea1d79b7360193b5bc6e7", new Class[]{String.class, ResultCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{memberNo, callback}, this, patchRedirect, false, "3abbb555af8ea1d79b7360193b5bc6e7", new Class[]{String.class, ResultCallback.class}, Void.TYPE);
        } else {
            this.api.getPayDetail(memberNo, this.waiterUser.getPoiId()).enqueue(new Callback<ApiResponse2<ResultVipPayDetail>>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onResponse(Call<ApiResponse2<ResultVipPayDetail>> call, Response<ApiResponse2<ResultVipPayDetail>> response) {
                    if (PatchProxy.isSupport(new Object[]{call, response}, this, patchRedirect, false, "a51ac50b2723414470433f7e2f00e0ce", new Class[]{Call.class, Response.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, response}, this, patchRedirect, false, "a51ac50b2723414470433f7e2f00e0ce", new Class[]{Call.class, Response.class}, Void.TYPE);
                    } else {
                        VipPayModel.this.notifyResponse(response.body(), callback);
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse2<ResultVipPayDetail>> call, Throwable t) {
                    if (PatchProxy.isSupport(new Object[]{call, t}, this, patchRedirect, false, "cc6e4ecb6ff5be462537bd4f41538cc3", new Class[]{Call.class, Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, t}, this, patchRedirect, false, "cc6e4ecb6ff5be462537bd4f41538cc3", new Class[]{Call.class, Throwable.class}, Void.TYPE);
                    } else {
                        VipPayModel.this.notifyError(t, callback);
                    }
                }
            });
        }
    }
}
