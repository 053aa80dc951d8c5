package com.meituan.android.mtnb.media.image;

/**
 * Picks images for the page; set through JsBridge.Builder.
 */
public interface ImageProvider {
}
