/*
 * Turns a login response into an Observable source: each subscription passes the stored response
 * and the subscriber to LoginResultHandler.saveUser, which emits the Boolean save result.
 */
package com.meituan.epassport.modules.login.presenter;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.Observable;
import rx.Subscriber;

public final class BizResponseAction implements Observable.OnSubscribe {
    private final BizApiResponse response;

    private BizResponseAction(BizApiResponse response) {
        this.response = response;
    }

    public static Observable.OnSubscribe of(BizApiResponse response) {
        return new BizResponseAction(response);
    }

    private static Observable.OnSubscribe ofResponse(BizApiResponse response) {
        return new BizResponseAction(response);
    }

    @Override
    public void call(Object t) {
        // The untyped argument is cast to Subscriber, and saveUser sends it one onNext and no
        // onCompleted.
        LoginResultHandler.saveUser(response, (Subscriber) t);
    }
}
