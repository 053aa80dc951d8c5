/*
 * Callback with start and end hooks around results given as E, F pairs.
 */
package com.meituan.android.common.performance.serialize;

public interface SerializeCallback<E, F> {

    void onStart();

    void onResult(E e, F f);

    void onEnd();
}
