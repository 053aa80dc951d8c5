package com.meituan.android.yoda.interfaces;

import android.os.Bundle;

import com.meituan.android.yoda.retrofit.Error;

/**
 * The course of one verification: a step starts, the server asks for the next method, and it
 * ends with a response code, a cancel or an error.
 */
public interface DescriptionCallback {
    void onStart(String requestCode, int step, Bundle args);

    void onNextMethod(String requestCode, int next, Bundle args);

    void handleResponseCode(String requestCode, String responseCode);

    void handleCancel(String requestCode);

    void handleError(String requestCode, Error e);
}
