package com.meituan.android.common.unionid;

/**
 * Called with the device id once it is known.
 */
public interface IUnionIdCallback {
    void onCall(String uuid);
}
