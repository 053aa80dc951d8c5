package com.meituan.android.mtnb.geo;

/**
 * Gives the bridge the device location; set through JsBridge.Builder.
 */
public interface LocationProvider {
}
