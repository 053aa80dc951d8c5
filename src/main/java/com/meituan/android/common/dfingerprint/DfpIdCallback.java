package com.meituan.android.common.dfingerprint;

/** Result of an asynchronous fingerprint id request. */
public interface DfpIdCallback {
    void onSuccess(String dfpId, long timestamp, String source);

    void onFailure(int errorCode, String msg);
}
