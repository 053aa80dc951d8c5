/*
 * Runs an ObservableCallback's Observable on the io scheduler and hands its events back to the
 * callback on the Android main thread. When subscription starts, SubscribeAction calls
 * notifySubscribe, which forwards to the callback's onSubscribe. onNext, onCompleted and errors,
 * passed on as onFailed, then follow from the stream.
 */
package com.meituan.epassport.core;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxTask<T> {

    private ObservableCallback<T> callback;

    private RxTask(ObservableCallback<T> callback) {
        this.callback = callback;
    }

    public static <V> RxTask<V> create(ObservableCallback<V> callback) {
        return new RxTask<V>(callback);
    }

    public Subscription subscribe() {
        if (callback == null) {
            // With no callback there is nothing to run, so callers get a null Subscription rather
            // than an exception.
            return null;
        }
        return callback.getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(SubscribeAction.create(this))
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        callback.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onNext(T t) {
                        callback.onNext(t);
                    }
                });
    }

    /**
     * Package-private hook reached through SubscribeAction.
     */
    final void notifySubscribe() {
        callback.onSubscribe();
    }

    public static interface ObservableCallback<U> {
        Observable<U> getObservable();

        void onSubscribe();

        void onCompleted();

        void onNext(U t);

        void onFailed(Throwable e);
    }
}
