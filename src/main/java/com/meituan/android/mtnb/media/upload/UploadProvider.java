package com.meituan.android.mtnb.media.upload;

/**
 * Uploads for the page; set through JsBridge.Builder.
 */
public interface UploadProvider {
}
