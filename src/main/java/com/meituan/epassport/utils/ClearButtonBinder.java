package com.meituan.epassport.utils;

import com.meituan.epassport.constants.SdkInitializer;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Builds the SDK's signed requests: every request first reads the host's device fingerprint and
 * uuid (sent as the fingerprint field and the uuid sign parameter), then makes the call with them.
 */
public class ClearButtonBinder {

    public static <T> Observable<T> create(final Func2<String, String, Observable<T>> request) {
        return Observable.zip(SdkInitializer.getInstance().getFingerPrintObservable(),
                SdkInitializer.getInstance().getUuidObservable(),
                new Func2<String, String, Observable<T>>() {
                    @Override
                    public Observable<T> call(String fingerprint, String uuid) {
                        return request.call(fingerprint, uuid);
                    }
                })
                .flatMap(new Func1<Observable<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(Observable<T> observable) {
                        return observable;
                    }
                });
    }
}
