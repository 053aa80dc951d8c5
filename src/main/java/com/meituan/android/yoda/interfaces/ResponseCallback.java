package com.meituan.android.yoda.interfaces;

import com.meituan.android.yoda.retrofit.Error;

/**
 * The answer to one request of the verification service.
 */
public interface ResponseCallback<T> {
    void onSuccess(String requestCode, T data);

    void onError(String requestCode, Error error);
}
