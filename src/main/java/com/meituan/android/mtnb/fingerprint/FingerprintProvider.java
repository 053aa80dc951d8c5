package com.meituan.android.mtnb.fingerprint;

/**
 * Gives the bridge the device fingerprint; set through JsBridge.Builder.
 */
public interface FingerprintProvider {
}
