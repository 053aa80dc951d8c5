/*
 * Abstract RxJava 1 subscriber that turns every stream error into a BizApiException before handing
 * it to subclasses. onNext forwards each item to onSuccess. onError maps the throwable and calls
 * onFailure once. Completion is ignored.
 */
package com.meituan.epassport.network;

import android.content.Context;

import com.meituan.epassport.network.errorhanding.ApiExceptionMapper;
import com.meituan.epassport.network.errorhanding.BizApiException;

import rx.Subscriber;

/**
 * Desc: 订阅者统一处理类
 *
 */

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private final Context mContext;

    public BaseSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        BizApiException apiException;
        try {
            // Only the mapping runs inside this try; onFailure is called once, after it.
            apiException = ApiExceptionMapper.toBizApiException(e);
        } catch (Throwable throwable) {
            // If the mapping itself throws, the original error is wrapped with code 1000 and a
            // generic unknown-error message, so onFailure still runs.
            BizApiException bizApiException = new BizApiException(e, 1000);
            bizApiException.setShowMessage("系统内部出现未知错误");
            apiException = bizApiException;
        }
        onFailure(apiException);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(BizApiException apiException);
}
