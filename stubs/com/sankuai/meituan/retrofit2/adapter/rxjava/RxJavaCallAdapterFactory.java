// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// lets service methods return rx.Observable: the call runs on subscription (on the given scheduler)
// and emits the body, or an HttpException for a non-2xx status.
package com.sankuai.meituan.retrofit2.adapter.rxjava;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.exception.HttpException;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;

public final class RxJavaCallAdapterFactory {

    private final Scheduler scheduler;

    private RxJavaCallAdapterFactory(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static RxJavaCallAdapterFactory create() {
        return new RxJavaCallAdapterFactory(null);
    }

    public static RxJavaCallAdapterFactory createWithScheduler(Scheduler scheduler) {
        return new RxJavaCallAdapterFactory(scheduler);
    }

    public <T> Observable<T> adapt(final Call<T> call) {
        Observable<T> observable = Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                Response<T> response = call.clone().execute();
                if (!response.isSuccessful()) {
                    throw new HttpException(response);
                }
                return response.body();
            }
        });
        return scheduler == null ? observable : observable.subscribeOn(scheduler);
    }
}
