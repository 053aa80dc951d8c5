/*
 * Adapts the presenter's onRequestError to an RxJava Action1 so it can act as a subscription's
 * error callback; each call casts its argument to Throwable first.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Action1;

public final class ErrorAction implements Action1 {
    private final FindPasswordPresenterImpl presenter;

    private ErrorAction(FindPasswordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(FindPasswordPresenterImpl presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onRequestError((Throwable) throwable);
    }
}
