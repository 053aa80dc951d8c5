/*
 * Raw RxJava Func1 that forwards a Throwable to AccountLoginPresenter.handleError as the first
 * onErrorResumeNext stage; the observable it returns replaces the failed stream.
 */
package com.meituan.epassport.modules.login.presenter;

import rx.functions.Func1;

public final class HandleErrorFunc implements Func1 {
    private final AccountLoginPresenter presenter;

    private HandleErrorFunc(AccountLoginPresenter presenter) {

        this.presenter = presenter;
    }

    public static Func1 create(AccountLoginPresenter presenter) {
        return new HandleErrorFunc(presenter);
    }

    private static Func1 newInstance(
            AccountLoginPresenter presenter) {
        return new HandleErrorFunc(presenter);
    }

    @Override
    public Object call(Object arg0) {
        return presenter.handleError((Throwable) arg0);
    }
}
