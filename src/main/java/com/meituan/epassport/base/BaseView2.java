package com.meituan.epassport.base;

import rx.Observable;

/**
 * What the older login stack's presenters and ErrorHandler ask of a screen: progress, the
 * picture captcha, the error and no-bound-phone dialogs, toasts and the network state.
 */
public interface BaseView2 {

    void showProgress(boolean isShow);

    Observable<String> getCaptchaObservable();

    void showCaptchaDialogFragment(int requestMethod, int errCode, String codeToken);

    void showPhoneNoBindDialog();

    void showErrorDialog(String msg, int resourceId);

    void showToast(int toastId);

    void showToast(String toast);

    boolean isConnected();
}
