/*
 * Base class for request callbacks that delivers results on the Android main thread. A network
 * layer calls dispatchSuccess or dispatchFailure from any thread. Each posts a Runnable to one
 * static main-looper Handler, which later calls the subclass's onSuccess or onFailure. An
 * exception thrown by those callbacks is caught and logged instead of reaching the looper. The
 * ERROR_ constants are the codes passed to onFailure.
 */
package com.sankuai.erp.waiter.printer.api.helper;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

public abstract class ApiCallback<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 未知错误
     */
    public static final int ERROR_UNKNOWN = -1;
    /**
     * 网络错误
     */
    public static final int ERROR_NETWORK = 100;
    /**
     * 服务器错误
     */
    public static final int ERROR_SERVER = 101;

    /**
     * 正常显示的错误信息，需要后台下发
     */
    public static final int ERROR_SHOW_MESSAGE = 102;

    /**
     * Log tag for the failure trace in dispatchFailure.
     */
    public static final String TAG = "ApiCallback";
    /**
     * One Handler shared by every instance; binding it to Looper.getMainLooper() makes posts land
     * on the main thread whichever thread first loads the class.
     */
    private static Handler mainHandler;
    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a1dcef9361f9f0aea3344aec2b1bc4bf", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a1dcef9361f9f0aea3344aec2b1bc4bf", new Class[0], Void.TYPE);
        } else {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public ApiCallback() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "7cceb047dae7af3dba11086a825f3ecc", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cceb047dae7af3dba11086a825f3ecc", new Class[0], Void.TYPE);
        }
    }

    /**
     * 请求成功的回调
     *
     * @param data 成功后的数据
     */
    public abstract void onSuccess(T data);

    /**
     * 请求失败的回调，在主线程
     *
     * @param errorCode 错误码
     * @param errMsg    错误信息
     */
    public abstract void onFailure(int errorCode, String errMsg);

    /**
     * 在主线程回调 onSuccess
     */
    public final void dispatchSuccess(final T data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "9b7c602ad68895beb03e5685450ec262", new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "9b7c602ad68895beb03e5685450ec262", new Class[]{Object.class}, Void.TYPE);
        } else {
            // post only queues the Runnable, so dispatchSuccess returns before onSuccess runs;
            // data is captured as a final for the Runnable.
            mainHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5a1040f56c9ddc63b20297f3e52eceb", new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5a1040f56c9ddc63b20297f3e52eceb", new Class[0], Void.TYPE);
                    } else {
                        // Catches Exception only, so a failing onSuccess is logged instead of
                        // crashing the main thread; Errors still propagate.
                        try {
                            onSuccess(data);
                        } catch (Exception e) {
                            ErpLog.error(e);
                        }
                    }
                }
            });
        }
    }

    /**
     * 在主线程回调 onFailure
     */
    public final void dispatchFailure(final int code, final String errMsg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), errMsg}, this, changeQuickRedirect, false, "c09ef4780cfdfdf469aff961d41a2cb9", new Class[]{int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), errMsg}, this, changeQuickRedirect, false, "c09ef4780cfdfdf469aff961d41a2cb9", new Class[]{int.class, String.class}, Void.TYPE);
        } else {
            // Same queueing as dispatchSuccess: code and errMsg are captured, and onFailure runs
            // later on the main thread.
            mainHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9d6ea0875b431f07e5283840cee6d60", new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9d6ea0875b431f07e5283840cee6d60", new Class[0], Void.TYPE);
                    } else {
                        try {
                            // onFailure runs before the trace, so if it throws, the trace is
                            // skipped and only the exception is logged. Example: code 100 with
                            // errMsg "timeout" traces "code = 100; errMsg = timeout", and a null
                            // errMsg prints as null.
                            onFailure(code, errMsg);
                            ErpLog.trace(TAG, "code = " + code + "; errMsg = " + errMsg);
                        } catch (Exception e) {
                            ErpLog.error(e);
                        }
                    }
                }
            });
        }
    }

}
