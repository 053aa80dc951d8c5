package com.meituan.android.mtnb.media.download;

/**
 * Downloads for the page; set through JsBridge.Builder.
 */
public interface DownloadProvider {
}
