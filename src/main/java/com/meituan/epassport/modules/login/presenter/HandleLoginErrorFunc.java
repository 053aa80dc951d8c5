/*
 * Raw RxJava Func1 forwarding an error to AccountLoginPresenter.handleLoginError, the second
 * onErrorResumeNext stage, which turns a 2002 server error into an empty stream and re-emits the
 * rest.
 */
package com.meituan.epassport.modules.login.presenter;

import rx.functions.Func1;

public final class HandleLoginErrorFunc implements Func1 {
    private final AccountLoginPresenter presenter;

    private HandleLoginErrorFunc(AccountLoginPresenter presenter) {

        this.presenter = presenter;
    }

    public static Func1 create(AccountLoginPresenter presenter) {
        return new HandleLoginErrorFunc(presenter);
    }

    private static Func1 newInstance(
            AccountLoginPresenter presenter) {
        return new HandleLoginErrorFunc(presenter);
    }

    @Override
    public Object call(Object arg0) {
        return presenter.handleLoginError((Throwable) arg0);
    }
}
