package com.meituan.android.downloadmanager.callback;

/**
 * Progress of one download started through DownloadController, delivered on the main thread.
 */
public interface DownloadCallback {
    void onStart(long total);

    void onProgress(long count, long current);

    void onSuccess(String filePath);

    void onFail();

    void onTimeout();
}
