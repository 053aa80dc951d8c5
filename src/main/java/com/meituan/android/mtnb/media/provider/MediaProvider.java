package com.meituan.android.mtnb.media.provider;

/**
 * Media access for the page; set through JsBridge.Builder.
 */
public interface MediaProvider {
}
