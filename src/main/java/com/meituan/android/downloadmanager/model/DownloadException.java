package com.meituan.android.downloadmanager.model;

/**
 * The error of a failed or timed-out download, handed to the registered callbacks.
 */
public class DownloadException extends Exception {
    public DownloadException(Exception cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
