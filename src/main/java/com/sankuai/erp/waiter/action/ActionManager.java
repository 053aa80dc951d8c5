/*
 * Runs one user action request and keeps a local record of how it ended. start builds a manager
 * and calls request, which checks Wi-Fi and then subscribes an ActionSubscriber to the callback's
 * observable. The subscriber snapshots data, type and table into a RequestAction when built, and
 * prunes and times out older records in onStart. When the call ends it inserts the record with
 * either the response JSON or the error message. Failures also raise
 * WaiterApplication.hasNewMessage and may offer a no-connection dialog whose dismissal repeats
 * request.
 */
package com.sankuai.erp.waiter.action;


import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.errorhanding.ApiException;
import com.sankuai.erp.platform.component.net.rx.PreSubscriber;
import com.sankuai.erp.platform.component.net.rx.RxTransformer;
import com.sankuai.erp.platform.component.net.rx.ServerException;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.platform.util.StringUtil;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.dao.DaoSession;
import com.sankuai.erp.waiter.dao.RequestAction;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.log.OperationLogUploader;
import com.sankuai.erp.waiter.net.interceptor.BusinessExceptionType;
import com.sankuai.erp.waiter.util.NetStatusMonitor;

import android.content.DialogInterface;
import android.support.annotation.UiThread;

public class ActionManager<R, T> {
    /**
     * Patch hook read by PatchProxy. When it reports support for a method, accessDispatch runs the
     * patched version and the body below is skipped, a guard at the top of each method in this
     * file.
     */
    public static ChangeQuickRedirect redirect;
    private static final String TAG = "AManager";
    private DaoSession daoSession;
    private Gson gson;
    /**
     * Supplies every input of an attempt and receives every outcome. It is read afresh each time
     * an ActionSubscriber is built, so a retry picks up its current data, type and table.
     */
    private ActionCallback<R, T> callback;

    /**
     * Entry point for an action. Each call builds a new manager, so nothing carries over between
     * actions; only a retry from the no-connection dialog reuses a manager and its callback.
     */
    @UiThread
    public static <R, T> void start(ActionCallback<R, T> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, (Object) null, redirect, true, "d0c9bf26fed8a348ded3a51b76bef61e", new Class[]{ActionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, (Object) null, redirect, true, "d0c9bf26fed8a348ded3a51b76bef61e", new Class[]{ActionCallback.class}, Void.TYPE);
            return;
        }
        new ActionManager<>(callback).request();
    }

    public ActionManager(ActionCallback<R, T> callback) {
        if (PatchProxy.isSupportConstructor(new Object[]{callback}, this, redirect, false, "6e1c6d9a0721260e882f376a28fd380b", new Class[]{ActionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, redirect, false, "6e1c6d9a0721260e882f376a28fd380b", new Class[]{ActionCallback.class}, Void.TYPE);
            return;
        }
        this.gson = ComponentHolder.getComponent().getGson();
        this.daoSession = ComponentHolder.getComponent().getDaoSession();
        this.callback = callback;
    }

    /**
     * Decides between three outcomes. Without Wi-Fi the callback hears onLocalServerDown, but only
     * when it has a POS view; a null callback is only logged; otherwise the call is subscribed.
     * Every call makes a fresh ActionSubscriber, so each attempt gets its own record and request
     * time.
     */
    private void request() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "cc9d7da378d759a1c99da83b2123b2a6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "cc9d7da378d759a1c99da83b2123b2a6", new Class[0], Void.TYPE);
        } else if (!LocalServerUtil.checkWifiAndShowToast()) {
            if (this.callback.getPosView() != null) {
                this.callback.onLocalServerDown();
            }
        } else if (this.callback == null) {
            ErpLog.error(TAG, "action error");
        } else {
            // handleResult maps the ApiResponse<T> stream to plain T values, the type
            // PreSubscriber<T> consumes.
            this.callback.getObservable().compose(RxTransformer.<T>handleResult()).subscribe(new ActionSubscriber());
        }
    }

    private class ActionSubscriber extends PreSubscriber<T> {
        public static ChangeQuickRedirect redirect;
        /**
         * When equal to UN_KNOW_OPERATION, operation logging, store cleanup and record saving are
         * all turned off.
         */
        private int actionType;
        private R data;
        /**
         * Null when the callback gives no table info; then neither success nor failure stores
         * anything.
         */
        private RequestAction requestAction;

        public ActionSubscriber() {
            super(ActionManager.this.callback.getPosView(), ActionManager.this.callback.getPath());
            if (PatchProxy.isSupportConstructor(new Object[]{ActionManager.this}, this, redirect, false, "3b17375f27d6b923448b8bc4b41c0e38", new Class[]{ActionManager.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ActionManager.this}, this, redirect, false, "3b17375f27d6b923448b8bc4b41c0e38", new Class[]{ActionManager.class}, Void.TYPE);
                return;
            }
            this.data = ActionManager.this.callback.getRequestData();
            this.actionType = ActionManager.this.callback.getActionType();
            // Built after the request data is set, since the stored action keeps it as JSON.
            this.requestAction = buildRequestAction();
        }

        @Override
        public void onStart() {
            if (PatchProxy.isSupport(new Object[0], this, redirect, false, "40185f4a0025d233828772b35c0d7e8d", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, redirect, false, "40185f4a0025d233828772b35c0d7e8d", new Class[0], Void.TYPE);
                return;
            }
            super.onStart();
            String json = StringUtil.toJson(ActionManager.this.gson, this.data);
            ErpLog.trace(ActionManager.TAG, "[onStart]\n <actionType>:" + ActionType.fromTypeId(this.actionType).getActionName() + "\n <requestData>:" + json);
            // Cleanup runs only for known action types, in this order: the operation log is
            // recorded with code 0, rows older than an hour are deleted, then the remaining
            // unanswered rows are checked for timeout. The scan therefore never touches rows just
            // removed.
            if (this.actionType != ActionResponseType.UN_KNOW_OPERATION.getActionTypeId()) {
                OperationLogUploader.recordOperationLog(0, this.actionType, json);
                RequestActionHelper.deleteOneHourBefore(ActionManager.this.daoSession);
                RequestActionHelper.markTimeouts(ActionManager.this.daoSession);
            }
        }

        @Override
        public void onSuccess(T result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, redirect, false, "5fae6683ad0cbe3e0295420598bdbf18", new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, redirect, false, "5fae6683ad0cbe3e0295420598bdbf18", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // The caller gets the result first; logging and the insert follow, so any failure
            // while storing comes after the callback has run.
            ActionManager.this.callback.onResult(result);
            String json = StringUtil.toJson(ActionManager.this.gson, result);
            ErpLog.trace(ActionManager.TAG, "[onSuccess]\n <response>:" + json);
            // Records are only inserted once the call ends. A success row has hasResponse true and
            // the result JSON, which getResponseType later parses to choose SUCCESS or
            // PROCESS_FAIL.
            if (this.actionType != ActionResponseType.UN_KNOW_OPERATION.getActionTypeId() && this.requestAction != null) {
                this.requestAction.setResult(json);
                this.requestAction.setHasResponse(true);
                ActionManager.this.daoSession.getRequestActionDao().insert(this.requestAction);
            }
        }

        @Override
        public void onFailure(ApiException e) {
            if (PatchProxy.isSupport(new Object[]{e}, this, redirect, false, "f3e7876b89fd4fec64502b2a7cca9177", new Class[]{ApiException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{e}, this, redirect, false, "f3e7876b89fd4fec64502b2a7cca9177", new Class[]{ApiException.class}, Void.TYPE);
                return;
            }
            // Raised on every failure before any other check; RequestActionHelper lowers it again
            // only when no remaining recent row needs a retry.
            WaiterApplication.hasNewMessage = true;
            ErpLog.trace(ActionManager.TAG, "[onFailure]\n <errorCode>:" + e.getCode() + "\n <errorMsg>:" + e.getShowMessage());
            // A failure row keeps hasResponse false and the shown message as its result.
            // getResponseType calls it SEND_POS until markTimeouts, at least 60000 ms after its
            // request time, flags it TIME_OUT.
            if (!(this.requestAction == null || this.actionType == ActionResponseType.UN_KNOW_OPERATION.getActionTypeId())) {
                this.requestAction.setHasResponse(false);
                this.requestAction.setResult(e.getShowMessage());
                ActionManager.this.daoSession.getRequestActionDao().insert(this.requestAction);
            }
            Throwable cause = e.getCause();
            // Only a ServerException cause can end handling early. Config-mismatch and low-version
            // codes stop silently, with no message and no server-down call; an error marked to
            // show goes to showMessage instead of the dialog.
            if (cause instanceof ServerException) {
                ServerException serverException = (ServerException) cause;
                if (serverException.getErrorCode() == BusinessExceptionType.CONFIG_NOT_MATCHING.code || serverException.getErrorCode() == BusinessExceptionType.WAITER_APP_IS_LOW_VERSION.code) {
                    return;
                }
                if (serverException.isShow()) {
                    ActionManager.this.callback.showMessage(serverException.getErrorMsg());
                    return;
                }
            }
            // Every other failure, including any cause that is not a ServerException, is handled
            // as the local server being unreachable. The retry dialog additionally needs a POS
            // view.
            ActionManager.this.callback.onLocalServerDown();
            if (ActionManager.this.callback.getPosView() != null) {
                ActionManager.this.callback.getPosView().showPosNoConnectDialog(new NetStatusMonitor.DismissChecker() {
                    public static ChangeQuickRedirect redirect;

                    @Override
                    public boolean intercept(DialogInterface dialog) {
                        if (PatchProxy.isSupport(new Object[]{dialog}, this, redirect, false, "850e375d5990d5147e354afeb8d5720e", new Class[]{DialogInterface.class}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dialog}, this, redirect, false, "850e375d5990d5147e354afeb8d5720e", new Class[]{DialogInterface.class}, Boolean.TYPE)).booleanValue();
                        }
                        dialog.dismiss();
                        ActionManager.this.request();
                        return true;
                    }
                });
            }
        }

        /**
         * Builds the unsaved record for this attempt, reading the action type from the callback
         * again rather than from the field. With no table info it returns null, which disables
         * storage for the attempt. The request time is server time, matching the server-time age
         * check in markTimeouts.
         */
        private RequestAction buildRequestAction() {
            if (PatchProxy.isSupport(new Object[0], this, redirect, false, "64b21ee4ffe03bd1f614a60e36409722", new Class[0], RequestAction.class)) {
                return (RequestAction) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "64b21ee4ffe03bd1f614a60e36409722", new Class[0], RequestAction.class);
            }
            int actionData = ActionManager.this.callback.getActionType();
            TableInfo tableInfo = ActionManager.this.callback.getTableInfo();
            if (tableInfo == null) {
                return null;
            }
            RequestAction actionRequest = new RequestAction();
            int poiId = ComponentHolder.getComponent().getCurrentUser().getPoiId();
            Gson gson = ComponentHolder.getComponent().getGson();
            actionRequest.setActionType(actionData);
            actionRequest.setData(StringUtil.toJson(gson, this.data));
            actionRequest.setPoiId(poiId);
            actionRequest.setRequestTime(DateUtils.currentServerTimeMillis());
            actionRequest.setAreaId(tableInfo.getAreaId());
            actionRequest.setOrderId(tableInfo.getOrderId());
            actionRequest.setTableId(tableInfo.getTableId());
            actionRequest.setVirtualNum(tableInfo.getVirtualNum());
            actionRequest.setTableName(tableInfo.getTableName());
            actionRequest.setAreaName(tableInfo.getTableAreaName());
            actionRequest.setCustomersCount(tableInfo.getCustomersCount());
            return actionRequest;
        }
    }
}
