/*
 * Turns errors from passport calls into UI feedback and drives captcha retry loops.
 * showErrorWithType and getErrorMessage pick a message or dialog from the ServerException code and
 * fall back to network messages. For codes 2001, 2003 and 2004, retryWithCaptcha and
 * retryWithCaptchaFragment show a captcha dialog, wait for the user's input and rerun the supplied
 * request with that input and the server's captcha token. Both retry methods recurse through
 * onErrorResumeNext, so each new captcha error reopens the dialog.
 */
package com.meituan.epassport.network.errorhanding;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.epassport.R;
import com.meituan.epassport.base.BaseView2;
import com.meituan.epassport.dialog.CaptchaDialogFragment;
import com.meituan.epassport.utils.LogUtils;
import com.meituan.epassport.utils.ViewUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class ErrorHandler {

    public static void showError(BaseView2 view, Throwable throwable) {
        // Passing type 0 means the ERP-specific branch for code 1001 never applies.
        showErrorWithType(view, throwable, 0);
    }

    /**
     * 根据异常的类型，显示不同的错误信息。
     */
    public static void showErrorWithType(BaseView2 view, Throwable throwable, int type) {
        if (throwable != null) {
            // A non-null throwable that is not a ServerException always shows the
            // network-unavailable toast, whatever the actual connection state.
            if (throwable instanceof ServerException) {
                ServerException exception = (ServerException) throwable;
                if (exception.code == 1006) {
                    view.showErrorDialog(exception.getErrorMsg(), R.string.weak_pwd_call_service_to_unlock);
                } else if (exception.code == 1007) {
                    view.showPhoneNoBindDialog();
                } else if (exception.code == 2015) {
                    view.showErrorDialog(exception.getErrorMsg(), R.string.account_risk_call_service_to_unlock);
                } else if (exception.code == 1001 && type == 1) {
                    view.showToast(R.string.verify_account_error_erp);
                } else {
                    view.showToast(exception.getErrorMsg());
                }
            } else {// 捕获不到的异常暂时显示，网络不可用
                view.showToast(R.string.network_unavailable_please_check);
            }
        } else if (!view.isConnected()) {
            view.showToast(R.string.network_unavailable);
        }
        // Logging runs on every path, including a null throwable.
        LogUtils.logThrowable("Throwable", "Throwable", throwable);
    }

    /**
     * Returns the phone-service text for 1006, 1007 and 2015, and the server message for any other
     * ServerException code. A null throwable with no connection gives a network message.
     * Everything else, including any throwable that is not a ServerException, gives a generic
     * request-failed text.
     */
    public static String getErrorMessage(Context context, Throwable throwable) {
        if (throwable != null) {
            if (throwable instanceof ServerException) {
                ServerException exception = (ServerException) throwable;
                if (exception.code == 1006 || exception.code == 1007 || exception.code == 2015) {
                    return "请拨打商服电话";
                } else {
                    return exception.getErrorMsg();
                }
            }
        } else if (!ViewUtils.isNetworkConnected(context)) {
            return "网络不可用";
        }
        return "数据请求异常";
    }

    /**
     * On any other input, returns Observable.error with the original throwable so the caller's
     * error path still runs. Example: code 2003 shows the dialog with the captcha-error prompt,
     * and the input then calls retryAction(input, token); if that fails with 2004, the dialog is
     * shown again.
     */
    public static <T> Observable<T> retryWithCaptcha(final BaseView2 view, Throwable throwable, final int redColor, final Func2<String, String, Observable<T>> retryAction) {
        if (throwable instanceof ServerException) {
            final ServerException serverException = (ServerException) throwable;
            // 2001 keeps the default safety-verify prompt; 2003 and 2004 switch to the
            // captcha-error prompt.
            if (serverException.code == 2001 || serverException.code == 2004 || serverException.code == 2003) {
                int messageResId = R.string.biz_account_safety_verify_click;
                switch (serverException.code) {
                    case 2003:
                    case 2004:
                        messageResId = R.string.biz_passport_captcha_error;
                        break;
                }
                view.showCaptchaDialogFragment(messageResId, redColor, serverException.getCaptchaToken());
                // Through flatMap, each value emitted by getCaptchaObservable triggers one retry;
                // what ends that stream is decided by the view.
                return view.getCaptchaObservable().flatMap(new Func1<String, Observable<T>>() {
                    @Override
                    public Observable<T> call(String token) {
                        // Null or empty input completes without emitting, so the caller sees
                        // neither a result nor an error.
                        if (TextUtils.isEmpty(token) || token.length() == 0) {
                            return Observable.empty();
                        }
                        // The recursive handler turns a further captcha error into a fresh dialog,
                        // and any other error into Observable.error.
                        return retryAction.call(token, serverException.getCaptchaToken()).onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
                            @Override
                            public Observable<T> call(Throwable throwable) {
                                return retryWithCaptcha(view, throwable, redColor, retryAction);
                            }
                        });
                    }
                });
            }
        }
        return Observable.error(throwable);
    }

    /**
     * Follows the same flow as retryWithCaptcha but adds the dialog fragment to the activity
     * itself. It needs a FragmentActivity context; otherwise the throwable is returned unchanged
     * as an error.
     */
    public static <T> Observable<T> retryWithCaptchaFragment(final Throwable throwable, final Context context, final int redColor, final Func2<String, String, Observable<T>> retryAction) {
        if (throwable instanceof ServerException && context instanceof FragmentActivity) {
            final ServerException serverException = (ServerException) throwable;
            final FragmentActivity activity = (FragmentActivity) context;
            if (serverException.code == 2001 || serverException.code == 2004 || serverException.code == 2003) {
                int messageResId = R.string.biz_account_safety_verify_click;
                switch (serverException.code) {
                    case 2003:
                    case 2004:
                        messageResId = R.string.biz_passport_captcha_error;
                        break;
                }
                CaptchaDialogFragment fragment = CaptchaDialogFragment.newInstance(messageResId, redColor, serverException.getCaptchaToken());
                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state, at the cost that the transaction may be lost when that state is
                // restored.
                activity.getSupportFragmentManager().beginTransaction().add(fragment, "captcha").commitAllowingStateLoss();
                // Each captcha emitted by observeInput triggers one retry attempt.
                return fragment.observeInput().flatMap(new Func1<String, Observable<T>>() {
                    @Override
                    public Observable<T> call(String captcha) {
                        if (TextUtils.isEmpty(captcha)) {
                            return Observable.empty();
                        }
                        return retryAction.call(captcha, serverException.getCaptchaToken()).onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
                            @Override
                            public Observable<T> call(Throwable throwable) {
                                // The activity is passed as the context, so a repeated captcha
                                // error adds another dialog fragment under the same "captcha" tag.
                                return retryWithCaptchaFragment(throwable, activity, redColor, retryAction);
                            }
                        });
                    }
                });
            }
        }
        return Observable.error(throwable);
    }
}
