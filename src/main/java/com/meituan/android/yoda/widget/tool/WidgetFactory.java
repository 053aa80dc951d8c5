package com.meituan.android.yoda.widget.tool;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.action.Action;
import com.meituan.android.yoda.action.ActionFactory;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.YodaUtils;

import java.lang.ref.WeakReference;

/**
 * Runs a verification inside the caller's own screen: each step is shown in the caller's container
 * (containerId) instead of the SDK's activity, and a step that asks for the next method shows that
 * one in the same place. The outcome goes to the callback.
 */
public final class WidgetFactory implements DescriptionCallback {

    private final WeakReference<FragmentActivity> activityRef;
    private final int containerId;
    private DescriptionCallback callback;

    private WidgetFactory(FragmentActivity activity, int containerId) {
        this.activityRef = new WeakReference<>(activity);
        this.containerId = containerId;
    }

    public static WidgetFactory create(String requestCode, FragmentActivity activity, int containerId) {
        return new WidgetFactory(activity, containerId);
    }

    public WidgetFactory setCallback(DescriptionCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Shows the step of the given type; an unknown type or a gone activity ends with an error.
     */
    public void launch(String requestCode, int type, Bundle args) {
        FragmentActivity activity = activityRef.get();
        Action action = ActionFactory.createAction(type, args);
        if (activity == null || action == null) {
            handleError(requestCode, activity == null ? YodaUtils.createContextError() : YodaUtils.createDataParseError());
            return;
        }
        action.show(type, requestCode, activity, containerId, this, null);
    }

    @Override
    public void onStart(String requestCode, int step, Bundle args) {
        launch(requestCode, step, args);
    }

    @Override
    public void onNextMethod(String requestCode, int next, Bundle args) {
        if (callback != null) {
            callback.onNextMethod(requestCode, next, args);
        }
        launch(requestCode, next, args);
    }

    @Override
    public void handleResponseCode(String requestCode, String responseCode) {
        if (callback != null) {
            callback.handleResponseCode(requestCode, responseCode);
        }
    }

    @Override
    public void handleCancel(String requestCode) {
        if (callback != null) {
            callback.handleCancel(requestCode);
        }
    }

    @Override
    public void handleError(String requestCode, Error e) {
        if (callback != null) {
            callback.handleError(requestCode, e);
        }
    }
}
