/*
 * Generic callback for a typed result (onSuccess) or an error message (onError).
 */
package com.sankuai.erp.waiter.vippay;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(String error);
}
