/*
 * Unwraps BizApiResponse envelopes in RxJava 1 streams: a successful response continues downstream
 * and a failed one becomes a ServerException error. transformer emits only the inner data.
 * singletonTransformer, through SingletonResponseTransformer and mapBizResponse, keeps the whole
 * envelope and also copies the captcha token, masked mobile and request code onto the exception
 * for later captcha or verification flows. Both emit through the private just helper.
 */
package com.meituan.epassport.network;

import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ResponseTransformer {

    /**
     * 用来统一处理Http的各种错误信息的。
     * BizApiResponse 数据体的实体类
     * T 函数方法返回的实体类
     */
    public static <T> Observable.Transformer<BizApiResponse<T>, T> transformer() {
        return new Observable.Transformer<BizApiResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<BizApiResponse<T>> bizApiResponseObservable) {
                return bizApiResponseObservable.flatMap(new Func1<BizApiResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BizApiResponse<T> response) {
                        if (response.isSuccess()) {
                            // If getData returns null, just still emits that null, which RxJava 1
                            // allows.
                            return just(response.getData());
                        } else {
                            // The envelope's code and message travel in the ServerException to
                            // subscribers such as BaseSubscriber, where ApiExceptionMapper turns
                            // them into a BizApiException.
                            return Observable.error(new ServerException(response.getErrorCode(), response.getErrorMsg("数据加载异常")));
                        }
                    }
                });
            }
        };
    }

    public static <T> Observable.Transformer<BizApiResponse<T>, BizApiResponse<T>> singletonTransformer() {
        // Returns a raw-typed shared instance as a generic Transformer; one stateless object
        // serves every call.
        return SingletonResponseTransformer.getInstance();
    }

    /**
     * Raw types let one shared transformer handle any payload type, and callers get back the same
     * envelope type they passed in.
     */
    static Observable mapBizResponse(Observable responseObservable) {
        return responseObservable.flatMap(new Func1<BizApiResponse, Observable>() {
            @Override
            public Observable call(BizApiResponse response) {
                if (response.isSuccess()) {
                    return just(response);
                } else {
                    // getError is used without a null check. A failed response must carry an error
                    // object; otherwise the NullPointerException thrown inside flatMap reaches the
                    // subscriber as onError.
                    BizApiResponse.Error error = response.getError();
                    ServerException exception = new ServerException(response.getErrorCode(), response.getErrorMsg("数据加载异常"));
                    exception.setCaptchaToken(error.getCaptchaToken());
                    exception.setMaskMobile(error.getMaskMobile());
                    exception.setRequestCode(error.getRequestCode());
                    return Observable.error(exception);
                }
            }
        });
    }

    /**
     * Emits one value and then completes. An exception thrown by the downstream onNext or
     * onCompleted is routed to onError instead of escaping the call.
     */
    private static <T> Observable<T> just(final T t) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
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
