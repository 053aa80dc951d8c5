/*
 * Turns any request error into an EpassportException. A ServerException first goes to
 * ServerErrorHandler, which may rewrite its message or open a dialog. ErrorHandler2 then converts
 * the error, and its message is toasted when marked to show and toasts are enabled.
 */
package com.meituan.epassport.core.error;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.utils.ToastUtils;

public class ErrorDispatcher {

    /**
     * Static, so disableToasts turns toasts off for all callers in the process; nothing here turns
     * them back on.
     */
    private static boolean enabled = true;

    public static EpassportException handleException(LoadingView<?> loadingView, Throwable e) {
        if (ServerErrorHandler.getInstance().isServerException(e)) {
            ServerErrorHandler.getInstance().handleServerException(loadingView, (ServerException) e);
        }
        EpassportException exception = ErrorHandler2.getInstance().toEpassportException(e);
        if (exception.isShow() && enabled) {
            ToastUtils.showToast(loadingView.getActivity(), exception.getShowMessage());
        }
        return exception;
    }

    public static void disableToasts() {
        enabled = false;
    }
}
