/*
 * Callback with a start signal and a hook for each E item.
 */
package com.meituan.android.common.performance.serialize;

public interface ItemCallback<E> {

    void onStart();

    void onItem(E e);
}
