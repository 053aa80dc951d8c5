/*
 * NetReport calls it only after its retry loop finishes without an exception.
 */
package com.meituan.android.common.performance.serialize;

/**
 * 上报结束后的回调，status 为服务端返回的状态，未取得时为 -1
 */
public interface StatusCallback {
    void onResult(int status);
}
