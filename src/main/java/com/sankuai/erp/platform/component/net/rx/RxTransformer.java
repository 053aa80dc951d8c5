/*
 * Builds Observable.Transformer steps for API calls whose results arrive wrapped in ApiResponse.
 * handleResult and netValue both unwrap each response with flatMap. A response whose isSuccess is
 * false becomes a ServerException carrying its code, message and show flag, and a successful
 * response is replaced by its data. handleResult also subscribes on the io scheduler and delivers
 * on the Android main thread, while netValue leaves threading to the caller, who can add it with
 * applySchedulers. Errors, including the ServerException, reach the subscriber's onError, which
 * RxSubscriber turns into an ApiException.
 */
package com.sankuai.erp.platform.component.net.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.ApiResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds only static factories and no state; each factory call builds a new transformer.
 */
public class RxTransformer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RxTransformer() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "c139ab1af46ed504d2b6f854cab9f050", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c139ab1af46ed504d2b6f854cab9f050", new Class[0], Void.TYPE);
        }
    }

    public static <T> Observable.Transformer<ApiResponse<T>, T> handleResult() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "40aa213aa03d40abad1273f254032050", new Class[0], Observable.Transformer.class)) {
            return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "40aa213aa03d40abad1273f254032050", new Class[0], Observable.Transformer.class);
        }
        // The transformer only assembles operators; no request runs until the returned Observable
        // is subscribed.
        return new Observable.Transformer<ApiResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<ApiResponse<T>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "7aeed3a11e028beeb61e7896b1c97d87", new Class[]{Observable.class}, Observable.class)) {
                    return (Observable) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "7aeed3a11e028beeb61e7896b1c97d87", new Class[]{Observable.class}, Observable.class);
                }
                // subscribeOn(io) and observeOn(main) are applied after flatMap, so the upstream
                // request and the unwrapping run on an io thread, and onNext and onError are
                // delivered on the Android main thread.
                return response.flatMap(new Func1<ApiResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(ApiResponse<T> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "debe26b693118abbf75ecd08e3b7b627", new Class[]{ApiResponse.class}, Observable.class)) {
                            return (Observable) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "debe26b693118abbf75ecd08e3b7b627", new Class[]{ApiResponse.class}, Observable.class);
                        }
                        // Throwing inside the flatMap function makes RxJava send the
                        // ServerException to onError, which ends the stream.
                        if (!response.isSuccess()) {
                            // The show flag passes through as a Boolean, and ServerException
                            // treats null as true.
                            throw new ServerException(response.getCode(), response.getErrorMsg(""), response.getShow());
                        }
                        // createData wraps the data so that an exception thrown from the
                        // downstream onNext is turned into onError.
                        return createData(response.getData());
                    }

                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
                    // The handler resumes with Observable.error of the same throwable, so errors
                    // pass through unchanged.
                    @Override
                    public Observable<? extends T> call(Throwable t) {
                        return PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "7e04b4a6948e6ef2b28dacb028b00d55", new Class[]{Throwable.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "7e04b4a6948e6ef2b28dacb028b00d55", new Class[]{Throwable.class}, Observable.class) : Observable.error(t);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Observable.Transformer<ApiResponse<T>, T> netValue() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6277878d215f3d8309be201590009fea", new Class[0], Observable.Transformer.class)) {
            return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6277878d215f3d8309be201590009fea", new Class[0], Observable.Transformer.class);
        }
        return new Observable.Transformer<ApiResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<ApiResponse<T>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "7fe0a5b6db005688f655bf12f128de96", new Class[]{Observable.class}, Observable.class)) {
                    return (Observable) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "7fe0a5b6db005688f655bf12f128de96", new Class[]{Observable.class}, Observable.class);
                }
                // Unwraps exactly as handleResult does, but adds no scheduler switch, so
                // everything runs on the thread where the source emits.
                return response.flatMap(new Func1<ApiResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(ApiResponse<T> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "3d3ac38903820b081a7811979a4ffee6", new Class[]{ApiResponse.class}, Observable.class)) {
                            return (Observable) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "3d3ac38903820b081a7811979a4ffee6", new Class[]{ApiResponse.class}, Observable.class);
                        }
                        if (!response.isSuccess()) {
                            throw new ServerException(response.getCode(), response.getErrorMsg(""), response.getShow());
                        }
                        // Observable.just emits the data and completes; unlike createData, it does
                        // not catch an exception from the subscriber's onNext.
                        return Observable.just(response.getData());
                    }

                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
                    @Override
                    public Observable<? extends T> call(Throwable t) {
                        return PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "7d9459229e4a4ca5c7282cf49901967a", new Class[]{Throwable.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "7d9459229e4a4ca5c7282cf49901967a", new Class[]{Throwable.class}, Observable.class) : Observable.error(t);
                    }
                });
            }
        };
    }


    /**
     * Moves subscription work to the io scheduler and delivery to the main thread; composing it
     * after netValue gives the same threading that handleResult has built in.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b0dd2b75306e61898af02a1ef1ffa33d", new Class[0], Observable.Transformer.class)) {
            return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b0dd2b75306e61898af02a1ef1ffa33d", new Class[0], Observable.Transformer.class);
        }
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                if (PatchProxy.isSupport(new Object[]{tObservable}, this, changeQuickRedirect, false, "0dc14e4356f38c905c9f791839ae340e", new Class[]{Observable.class}, Observable.class)) {
                    return (Observable) PatchProxy.accessDispatch(new Object[]{tObservable}, this, changeQuickRedirect, false, "0dc14e4356f38c905c9f791839ae340e", new Class[]{Observable.class}, Observable.class);
                }
                // For example, a blocking HTTP call in the source runs on an io thread, and the
                // subscriber's callbacks run on the UI thread.
                return tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Emits exactly one value, which may be null, and then completes.
     */
    private static <T> Observable<T> createData(final T t) {
        if (PatchProxy.isSupport(new Object[]{t}, null, changeQuickRedirect, true, "b14cbbab403c5b84519cbec5af517c23", new Class[]{Object.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{t}, null, changeQuickRedirect, true, "b14cbbab403c5b84519cbec5af517c23", new Class[]{Object.class}, Observable.class);
        }
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "dc6d0ded568dc29ab44b228981a9d3a3", new Class[]{Subscriber.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "dc6d0ded568dc29ab44b228981a9d3a3", new Class[]{Subscriber.class}, Void.TYPE);
                    return;
                }
                // onNext and onCompleted share one try, so if the subscriber's onNext throws,
                // onCompleted is skipped and onError receives the exception instead.
                try {
                    subscriber.onNext(t);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

}
