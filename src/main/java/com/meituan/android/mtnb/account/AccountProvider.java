package com.meituan.android.mtnb.account;

/**
 * What the app gives the bridge about its signed-in account; set through JsBridge.Builder.
 */
public interface AccountProvider {
}
