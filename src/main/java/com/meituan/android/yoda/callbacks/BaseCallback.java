/*
 * Shared base for senders of verification requests. It keeps the application context and a weak
 * reference to the launching activity, and hands the activity out only while it is alive. It also
 * turns a public YodaListener into the internal DescriptionCallback, which subclasses store in
 * callback before sendRequest is called.
 */
package com.meituan.android.yoda.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.YodaListener;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.ViewUtils;

import java.lang.ref.WeakReference;

public abstract class BaseCallback {

    /**
     * 内部回调统一用这个listener
     */
    DescriptionCallback callback;

    private Context appContext;
    /**
     * Held weakly so a pending request does not keep a finished activity in memory. It stays null
     * when the constructor received a null activity.
     */
    private WeakReference<FragmentActivity> activityRef = null;

    protected BaseCallback(FragmentActivity activity) {
        if (activity != null) {
            appContext = activity.getApplicationContext();
            activityRef = new WeakReference<>(activity);
        }
    }

    protected FragmentActivity getActivity() {
        // Returns null when no activity was given, when it has been collected, or when ViewUtils
        // reports it dead, so every caller must check for null.
        return activityRef == null || ViewUtils.isActivityDead(activityRef.get()) ? null : activityRef.get();
    }

    /**
     * 这里归一化了{@link YodaListener}和{@link DescriptionCallback}
     */
    DescriptionCallback createListener(final YodaListener listener) {
        // A null listener gives a null callback. A listener that already implements
        // DescriptionCallback is cast and returned unchanged.
        if (listener == null || listener instanceof DescriptionCallback) {
            return (DescriptionCallback) listener;
        }

        // The adapter drops onStart and onNextMethod, and forwards response, cancel and error
        // events to the matching YodaListener methods.
        return new DescriptionCallback() {
            @Override
            public void onStart(String requestCode, int step, Bundle args) {
            }

            @Override
            public void onNextMethod(String requestCode, int next, Bundle args) {
            }

            @Override
            public void handleResponseCode(String requestCode, String responseCode) {
                listener.onYodaResponse(requestCode, responseCode);
            }

            @Override
            public void handleCancel(String requestCode) {
                listener.onCancel(requestCode);
            }

            @Override
            public void handleError(String requestCode, Error e) {
                listener.onError(requestCode, e);
            }
        };
    }

    /**
     * 发出验证请求
     */
    public abstract void sendRequest(String requestCode);
}
