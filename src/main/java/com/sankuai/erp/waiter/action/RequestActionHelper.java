/*
 * Maintains the local table of RequestAction records that ActionManager writes, and classifies
 * them. Rows are pruned once older than an hour by the device clock. Unanswered rows are flagged
 * as timed out 60 s after their server-time stamp, which for add-dish and order actions also
 * deletes that order's cached dishes. getResponseType reduces a row to TIME_OUT, SEND_POS, SUCCESS
 * or PROCESS_FAIL, and pruning uses it to decide whether WaiterApplication.hasNewMessage stays
 * set. The other helpers decode stored JSON and show error feedback on a NetStatusView.
 */
package com.sankuai.erp.waiter.action;

import android.support.annotation.StringRes;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.base.NetStatusView;
import com.sankuai.erp.waiter.dao.DaoSession;
import com.sankuai.erp.waiter.dao.OrderDishDao;
import com.sankuai.erp.waiter.dao.RequestAction;
import com.sankuai.erp.waiter.dao.RequestActionDao;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.erp.waiter.widget.ToastUtils;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;


public class RequestActionHelper {
    /**
     * Patch hook: when PatchProxy reports a patch for a method, the patched version runs and the
     * body below is skipped, a guard at the top of each method here.
     */
    public static ChangeQuickRedirect redirect;
    private static final int NO_FLAGS = 0;
    private static final int NO_OPTIONS = 0;
    /**
     * 60000 ms is 60 s. markTimeouts uses it.
     */
    public static final long TIMEOUT_MS = 60000;

    public RequestActionHelper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, redirect, false, "9ac1a3e1ddf84d278fb03e1746d9071a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "9ac1a3e1ddf84d278fb03e1746d9071a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns rows whose request time lies between one hour ago by the device clock and now by
     * server time, both ends included. The session cache is cleared first so rows come back as
     * stored, not as entities loaded earlier in this session.
     */
    @WorkerThread
    public static List<RequestAction> queryRecentActions(DaoSession daoSession) {
        List<RequestAction> requestAction;
        if (PatchProxy.isSupport(new Object[]{daoSession}, (Object) null, redirect, true, "75bf0c38918393b0816b5bb50c83c843", new Class[]{DaoSession.class}, List.class)) {
            requestAction = (List) PatchProxy.accessDispatch(new Object[]{daoSession}, (Object) null, redirect, true, "75bf0c38918393b0816b5bb50c83c843", new Class[]{DaoSession.class}, List.class);
        } else {
            long oneHourAgo = getOneHourAgo();
            daoSession.clear();
            requestAction = daoSession.getRequestActionDao().queryRaw("WHERE " + RequestActionDao.Properties.RequestTime.columnName + " BETWEEN ? AND ? ", String.valueOf(oneHourAgo), String.valueOf(DateUtils.currentServerTimeMillis()));
        }
        return requestAction;
    }

    /**
     * Subtracts one from the hour field of the local calendar and keeps minutes and seconds.
     * Calendar is lenient by default, so an hour of -1 rolls back: at 00:30 this gives 23:30 of
     * the previous day, and at 14:20 it gives 13:20.
     */
    private static long getOneHourAgo() {
        if (PatchProxy.isSupport(new Object[0], (Object) null, redirect, true, "c3d6daa1b9f9de74b445f67deb7091e4", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], (Object) null, redirect, true, "c3d6daa1b9f9de74b445f67deb7091e4", new Class[0], Long.TYPE)).longValue();
        }
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, instance.get(Calendar.HOUR_OF_DAY) - 1);
        return instance.getTimeInMillis();
    }

    /**
     * Deletes every row requested strictly before one hour ago and, only when at least one was
     * deleted, re-checks the failure flag. Any exception is logged and dropped, so
     * ActionSubscriber.onStart carries on either way.
     */
    @WorkerThread
    public static void deleteOneHourBefore(DaoSession daoSession) {
        if (PatchProxy.isSupport(new Object[]{daoSession}, (Object) null, redirect, true, "1c8162e57bfc389ad8e72803ae348893", new Class[]{DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{daoSession}, (Object) null, redirect, true, "1c8162e57bfc389ad8e72803ae348893", new Class[]{DaoSession.class}, Void.TYPE);
            return;
        }
        try {
            RequestActionDao requestActionDao = daoSession.getRequestActionDao();
            long oneHourAgo = getOneHourAgo();
            List<RequestAction> expiredActions = requestActionDao.queryBuilder().where(RequestActionDao.Properties.RequestTime.lt(Long.valueOf(oneHourAgo))).list();
            if (!CollectionUtils.isEmpty(expiredActions)) {
                ErpLog.info("deleteOneHourBefore:--" + expiredActions);
                requestActionDao.deleteInTx(expiredActions);
                // The same cutoff is passed on, so the flag is judged over exactly the rows that
                // were kept.
                retryUnresponded(oneHourAgo, daoSession);
            }
        } catch (Exception e) {
            ErpLog.error(e);
        }
    }

    // Clears the failure flag unless a remaining action still did not succeed or reach the POS.
    private static void retryUnresponded(long startTime, DaoSession daoSession) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), daoSession}, (Object) null, redirect, true, "24ae6d6527c9ed6dc2d2c63e833e070b", new Class[]{Long.TYPE, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startTime), daoSession}, (Object) null, redirect, true, "24ae6d6527c9ed6dc2d2c63e833e070b", new Class[]{Long.TYPE, DaoSession.class}, Void.TYPE);
        } else if (WaiterApplication.hasNewMessage) {
            List<RequestAction> recentActions = daoSession.getRequestActionDao().queryBuilder().where(RequestActionDao.Properties.RequestTime.ge(Long.valueOf(startTime))).list();
            // Lowered before the scan, so an empty list, or one holding only SUCCESS and SEND_POS
            // rows, leaves it false. The first row needing a retry raises it again and ends the
            // scan.
            WaiterApplication.hasNewMessage = false;
            for (RequestAction requestAction : recentActions) {
                if (needsRetry(requestAction)) {
                    WaiterApplication.hasNewMessage = true;
                    return;
                }
            }
        }
    }

    private static boolean needsRetry(RequestAction requestAction) {
        if (PatchProxy.isSupport(new Object[]{requestAction}, (Object) null, redirect, true, "f05b9eb218aa1c5af439a95fa8ad43a8", new Class[]{RequestAction.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{requestAction}, (Object) null, redirect, true, "f05b9eb218aa1c5af439a95fa8ad43a8", new Class[]{RequestAction.class}, Boolean.TYPE)).booleanValue();
        }
        // TIME_OUT and PROCESS_FAIL fall to the default and need a retry. A row still at SEND_POS
        // does not, until markTimeouts turns it into TIME_OUT.
        switch (getResponseType(requestAction)) {
            case SUCCESS:
            case SEND_POS:
                return false;
            default:
                return true;
        }
    }

    /**
     * Scans rows that are neither timed out nor answered, which ActionManager writes only for
     * failed calls. A row whose server-time age has reached TIMEOUT_MS is flagged and, for dish
     * actions, loses its order's cached dishes. Example: requested at 1,000,000 and checked at
     * 1,060,000 gives 60000, so it times out; checked at 1,059,999 it stays pending. Errors are
     * logged and dropped.
     */
    @WorkerThread
    public static void markTimeouts(DaoSession daoSession) {
        if (PatchProxy.isSupport(new Object[]{daoSession}, (Object) null, redirect, true, "7d32124cc4695c10b0546ad70c961eab", new Class[]{DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{daoSession}, (Object) null, redirect, true, "7d32124cc4695c10b0546ad70c961eab", new Class[]{DaoSession.class}, Void.TYPE);
            return;
        }
        try {
            RequestActionDao requestActionDao = daoSession.getRequestActionDao();
            // Both conditions must hold; the boolean columns are compared against 0, meaning
            // false.
            List<RequestAction> pendingActions = requestActionDao.queryBuilder().where(RequestActionDao.Properties.IsTimeOut.eq(Integer.valueOf(0))).where(RequestActionDao.Properties.HasResponse.eq(Integer.valueOf(0))).list();
            if (!CollectionUtils.isEmpty(pendingActions)) {
                for (RequestAction requestAction : pendingActions) {
                    // Server time is read again for each row, the same clock buildRequestAction
                    // used for the request time.
                    if (DateUtils.currentServerTimeMillis() - requestAction.getRequestTime() >= TIMEOUT_MS) {
                        ErpLog.info("超时：---" + requestAction.toString());
                        requestAction.setIsTimeOut(true);
                        deleteOrderDishes(requestAction);
                    }
                }
                // The whole list is written back in one transaction, unchanged rows included,
                // after all dish deletions have run.
                requestActionDao.updateInTx(pendingActions);
            }
        } catch (Exception e) {
            ErpLog.error(e);
        }
    }

    /**
     * Only ADD_DISH and ORDERED actions remove anything: every OrderDish row with the record's
     * order id is deleted in one transaction. A null or empty order id is logged and skipped. It
     * uses the component's DaoSession rather than any session the caller holds, and logs any
     * exception instead of throwing it.
     */
    public static void deleteOrderDishes(RequestAction requestAction) {
        if (PatchProxy.isSupport(new Object[]{requestAction}, (Object) null, redirect, true, "dc3dcf850f46bd3ee16bc49029671fb5", new Class[]{RequestAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestAction}, (Object) null, redirect, true, "dc3dcf850f46bd3ee16bc49029671fb5", new Class[]{RequestAction.class}, Void.TYPE);
            return;
        }
        try {
            if (requestAction.getActionType().intValue() == ActionType.ADD_DISH.getActionTypeId() || requestAction.getActionType().intValue() == ActionType.ORDERED.getActionTypeId()) {
                DaoSession session = ComponentHolder.getComponent().getDaoSession();
                String orderId = requestAction.getOrderId();
                if (TextUtils.isEmpty(orderId)) {
                    ErpLog.error("orderId is empty!");
                    return;
                }
                session.getOrderDishDao().deleteInTx(session.getOrderDishDao().queryBuilder().where(OrderDishDao.Properties.OrderId.eq(orderId)).list());
            }
        } catch (Exception e) {
            ErpLog.error(e);
        }
    }

    /**
     * Checks run in a fixed order: a timeout wins over everything, a row without a response is
     * SEND_POS, and only an answered row is parsed. A null parse or isSuccess false gives
     * PROCESS_FAIL. A null record returns null rather than a type.
     */
    public static ActionResponseType getResponseType(RequestAction requestAction) {
        if (PatchProxy.isSupport(new Object[]{requestAction}, (Object) null, redirect, true, "6649439c3c1801af73911803de7fa2a2", new Class[]{RequestAction.class}, ActionResponseType.class)) {
            return (ActionResponseType) PatchProxy.accessDispatch(new Object[]{requestAction}, (Object) null, redirect, true, "6649439c3c1801af73911803de7fa2a2", new Class[]{RequestAction.class}, ActionResponseType.class);
        } else if (requestAction == null) {
            return null;
        } else {
            if (requestAction.getIsTimeOut()) {
                return ActionResponseType.TIME_OUT;
            }
            boolean success;
            if (!requestAction.getHasResponse()) {
                return ActionResponseType.SEND_POS;
            }
            // Rows reaching this point have hasResponse true, so parseResponse decodes the stored
            // result unless the result text is empty, in which case it returns its empty fallback.
            ApiResponse parseResponse = parseResponse(requestAction, new TypeToken<ApiResponse>() {
            }.getType());
            if (parseResponse == null || !parseResponse.isSuccess()) {
                success = false;
            } else {
                success = true;
            }
            if (success) {
                return ActionResponseType.SUCCESS;
            }
            return ActionResponseType.PROCESS_FAIL;
        }
    }

    /**
     * Decodes the request JSON that buildRequestAction stored back into cls with the shared Gson;
     * a null record or empty data gives null.
     */
    public static <T> T parseData(RequestAction requestAction, Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{requestAction, cls}, (Object) null, redirect, true, "0a913573743f9c7f39b18288e22339ea", new Class[]{RequestAction.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{requestAction, cls}, (Object) null, redirect, true, "0a913573743f9c7f39b18288e22339ea", new Class[]{RequestAction.class, Class.class}, Object.class);
        } else if (requestAction == null || TextUtils.isEmpty(requestAction.getData())) {
            return null;
        } else {
            return ComponentHolder.getComponent().getGson().fromJson(requestAction.getData(), cls);
        }
    }

    /**
     * Decodes the stored result into the given type with a new Gson instance. A null record, a row
     * without a response, or an empty result yields an empty ApiResponse rather than null, so
     * callers can query it directly.
     */
    public static <T> ApiResponse<T> parseResponse(RequestAction requestAction, Type type) {
        if (PatchProxy.isSupport(new Object[]{requestAction, type}, (Object) null, redirect, true, "111513ef261b333cc83f671e7ba84c81", new Class[]{RequestAction.class, Type.class}, ApiResponse.class)) {
            return (ApiResponse) PatchProxy.accessDispatch(new Object[]{requestAction, type}, (Object) null, redirect, true, "111513ef261b333cc83f671e7ba84c81", new Class[]{RequestAction.class, Type.class}, ApiResponse.class);
        } else if (requestAction == null || !requestAction.getHasResponse() || TextUtils.isEmpty(requestAction.getResult())) {
            return new ApiResponse<>();
        } else {
            return (ApiResponse) new Gson().fromJson(requestAction.getResult(), type);
        }
    }

    /**
     * A false show flag opens the no-connection dialog. Only a true flag shows the
     * server message as a toast, falling back to an empty string.
     */
    @Deprecated
    private static void showResponseErrorWithCode(ApiResponse apiResponse, NetStatusView netStatusView, @StringRes int resId, NetStatusMonitor.DismissChecker dismissChecker) {
        if (PatchProxy.isSupport(new Object[]{apiResponse, netStatusView, new Integer(resId), dismissChecker}, (Object) null, redirect, true, "a8f1edc04f1a1619619d91fed2a5b8c3", new Class[]{ApiResponse.class, NetStatusView.class, Integer.TYPE, NetStatusMonitor.DismissChecker.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{apiResponse, netStatusView, new Integer(resId), dismissChecker}, (Object) null, redirect, true, "a8f1edc04f1a1619619d91fed2a5b8c3", new Class[]{ApiResponse.class, NetStatusView.class, Integer.TYPE, NetStatusMonitor.DismissChecker.class}, Void.TYPE);
        } else if (!apiResponse.getShow()) {
            netStatusView.showPosNoConnectDialog(dismissChecker);
        } else {
            ToastUtils.showFailToast(apiResponse.getErrorMsg(""));
        }
    }

    /**
     * Delegates with a resource id of 0; the response's show flag alone picks between the
     * no-connection dialog and a toast.
     */
    public static void showResponseError(ApiResponse apiResponse, NetStatusView netStatusView, NetStatusMonitor.DismissChecker dismissChecker) {
        if (PatchProxy.isSupport(new Object[]{apiResponse, netStatusView, dismissChecker}, (Object) null, redirect, true, "04d93057aa70138868dc3f6b0a9dcb4e", new Class[]{ApiResponse.class, NetStatusView.class, NetStatusMonitor.DismissChecker.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{apiResponse, netStatusView, dismissChecker}, (Object) null, redirect, true, "04d93057aa70138868dc3f6b0a9dcb4e", new Class[]{ApiResponse.class, NetStatusView.class, NetStatusMonitor.DismissChecker.class}, Void.TYPE);
        } else {
            showResponseErrorWithCode(apiResponse, netStatusView, 0, dismissChecker);
        }
    }

    /**
     * Shows the no-connection dialog whatever the response, passing the checker straight to the
     * view.
     */
    public static void showNoConnectDialog(NetStatusView netStatusView, NetStatusMonitor.DismissChecker dismissChecker) {
        if (PatchProxy.isSupport(new Object[]{netStatusView, dismissChecker}, (Object) null, redirect, true, "aa09e3dade68c60b2403e9376ea11fdb", new Class[]{NetStatusView.class, NetStatusMonitor.DismissChecker.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netStatusView, dismissChecker}, (Object) null, redirect, true, "aa09e3dade68c60b2403e9376ea11fdb", new Class[]{NetStatusView.class, NetStatusMonitor.DismissChecker.class}, Void.TYPE);
        } else {
            netStatusView.showPosNoConnectDialog(dismissChecker);
        }
    }
}
