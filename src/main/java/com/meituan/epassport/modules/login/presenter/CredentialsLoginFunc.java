/*
 * Wraps AccountLoginPresenter.loginWithCredentials as a raw two-argument RxJava function for
 * ClearButtonBinder.create. Both arguments are cast to String, so other types throw
 * ClassCastException, and the returned observable is the login request.
 */
package com.meituan.epassport.modules.login.presenter;

import rx.functions.Func2;

public final class CredentialsLoginFunc implements Func2 {
    private final AccountLoginPresenter presenter;

    private CredentialsLoginFunc(AccountLoginPresenter presenter) {

        this.presenter = presenter;
    }

    public static Func2 create(AccountLoginPresenter presenter) {
        return new CredentialsLoginFunc(presenter);
    }

    private static Func2 newInstance(
            AccountLoginPresenter presenter) {
        return new CredentialsLoginFunc(presenter);
    }

    @Override
    public Object call(Object arg0, Object arg1) {
        return presenter.loginWithCredentials((String) arg0, (String) arg1);
    }
}
