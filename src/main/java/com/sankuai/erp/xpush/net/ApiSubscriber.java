package com.sankuai.erp.xpush.net;

import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.net.converter.ApiErrorHelper;

import rx.Subscriber;

/**
 * {@link rx.Subscriber} that handles api error in {@link #onError(Throwable)}.
 * <p>
 * {@link #onError(Throwable)} is divided to two.
 * <p>
 * If an api error occurs, {@link #onFailure(Throwable, int, String)} will be called with
 * api error code and api error message.
 * <p>
 * Otherwise {@link #onFailure(Throwable)} will be called.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    /**
     * Called with each item delivered to {@link #onNext(Object)}.
     */
    public abstract void onSuccess(T data);

    /**
     * Called if an exception occurred, used together with {@link #onFailure(Throwable, int, String)}
     */
    public abstract void onFailure(Throwable t);

    /**
     * Called if an api error occurred, used together with {@link #onFailure(Throwable)}
     *
     * @param t exception occurred when fetching network
     * @param errorCode Error Code get from api message
     * @param errorMsg Error Message get from api message
     */
    public abstract void onFailure(Throwable t, int errorCode, String errorMsg);

    @Override
    public void onCompleted() {

    }

    @Override
    public final void onError(Throwable e) {
        // The stack trace is printed only while logged in and when e is non-null.
        if (XPushManager.getInstance().getGlobalConfig().isLoggedIn() && e != null) {
            e.printStackTrace();
        }
        if (ApiErrorHelper.hasApiError(e)) {
            // 0 and "" are the fallback values passed to ApiErrorHelper.
            onFailure(e, ApiErrorHelper.getErrorCode(e, 0), ApiErrorHelper.getErrorMessage(e, ""));
        } else {
            onFailure(e);
        }
    }

    @Override
    public final void onNext(T t) {
        onSuccess(t);
    }
}
