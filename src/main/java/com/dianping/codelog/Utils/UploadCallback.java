package com.dianping.codelog.Utils;

/** Result of a log upload. */
public interface UploadCallback {
    void onFailure();

    void onSuccess();
}
