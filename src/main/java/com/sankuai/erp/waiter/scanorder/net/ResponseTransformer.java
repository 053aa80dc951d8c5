/*
 * Validates each emitted response and turns every failure in the stream into an ApiException. A
 * map step passes successful ApiResponse values through, throws ServerException for unsuccessful
 * ones and throws JsonParseException for any other payload. onErrorResumeNext then replaces every
 * error, whether from that map or from the request itself, with Observable.error holding the
 * result of ExceptionHandler.toApiException. Because map comes before onErrorResumeNext,
 * exceptions thrown inside the map are converted too.
 */
package com.sankuai.erp.waiter.scanorder.net;

import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.net.rx.ServerException;

import rx.Observable;
import rx.functions.Func1;

public class ResponseTransformer<T> implements Observable.Transformer {

    public static ChangeQuickRedirect patchRedirect;

    public ResponseTransformer() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false,
                "773deee854532c9b7c87fb755628c37d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "773deee854532c9b7c87fb755628c37d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Raw Transformer entry point. The cast assumes the argument is an Observable, which is what
     * compose passes.
     */
    @Override
    public Object call(Object observable) {
        return transform((Observable) observable);
    }

    public Observable<T> transform(Observable<T> observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, this, patchRedirect, false,
                "06e7275a7ae4c288b139204938978874", new Class[]{Observable.class},
                Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{observable}, this,
                    patchRedirect, false, "06e7275a7ae4c288b139204938978874",
                    new Class[]{Observable.class}, Observable.class);
        }
        return observable.map(new Func1<T, T>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public T call(T t) {
                if (PatchProxy.isSupport(new Object[]{t}, this, patchRedirect, false,
                        "9cf0ac3e42a1a4250c88fe5725d65d0c", new Class[]{Object.class},
                        Object.class)) {
                    return (T) PatchProxy.accessDispatch(new Object[]{t}, this,
                            patchRedirect, false, "9cf0ac3e42a1a4250c88fe5725d65d0c",
                            new Class[]{Object.class}, Object.class);
                }
                if (t instanceof ApiResponse) {
                    ApiResponse baseResponse = (ApiResponse) t;
                    // isSuccess() decides here, whereas ResponseSubscriber.onNext compares
                    // getCode() with StatusCodes.SUCCESS.
                    if (baseResponse.isSuccess()) {
                        return t;
                    }
                    // The server's code, message and show flag travel in the ServerException, so
                    // ExceptionHandler can keep the code and ResponseSubscriber can decide whether
                    // to toast. For example, an unsuccessful response with show false becomes an
                    // ApiException whose toast is skipped.
                    throw new ServerException(baseResponse.getCode(),
                            baseResponse.getErrorMsg(""), baseResponse.getShow());
                }
                // A payload of another type is reported as a parse failure, which ExceptionHandler
                // maps to code 1001.
                throw new JsonParseException("baseResponse data type error");
            }
        }).onErrorResumeNext(new Func1() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public Object call(Object throwable) {
                return transform((Throwable) throwable);
            }

            public Observable<T> transform(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false,
                        "6a34af61f27aa8deec710c2713185c6e", new Class[]{Throwable.class},
                        Observable.class)) {
                    return (Observable) PatchProxy.accessDispatch(new Object[]{throwable}, this,
                            patchRedirect, false, "6a34af61f27aa8deec710c2713185c6e",
                            new Class[]{Throwable.class}, Observable.class);
                }
                // The stream still terminates through onError; only its Throwable is replaced.
                return Observable.error(ExceptionHandler.toApiException(throwable));
            }
        });
    }
}
