/*
 * Lets callers show or dismiss a progress message, optionally with cancel, and show warnings.
 */
package com.sankuai.erp.waiter.base;

import android.support.annotation.NonNull;

public interface LoadingView {
    void showLoading(@NonNull String msg);

    void showLoading(@NonNull String msg, boolean showCancel);

    void showWarning(@NonNull String s);

    void dismissLoading();
}
