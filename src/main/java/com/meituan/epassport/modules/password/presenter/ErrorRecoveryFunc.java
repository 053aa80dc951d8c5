/*
 * Wraps FindPasswordPresenterImpl.access$5500 as a Func1 that takes a Throwable. The login and
 * newLogin values are fixed when create is called and go along with every error passed in.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Func1;

public final class ErrorRecoveryFunc implements Func1 {
    private final FindPasswordPresenterImpl presenter;
    private final String login;
    private final String newLogin;

    private ErrorRecoveryFunc(FindPasswordPresenterImpl presenter, String login, String newLogin) {
        this.presenter = presenter;
        this.login = login;
        this.newLogin = newLogin;
    }

    public static Func1 create(FindPasswordPresenterImpl presenter, String login, String newLogin) {
        return new ErrorRecoveryFunc(presenter, login, newLogin);
    }

    @Override
    public Object call(Object throwable) {
        // Returns whatever access$5500 returns; an argument that is not a Throwable fails the cast
        // with a ClassCastException.
        return FindPasswordPresenterImpl.access$5500(presenter, login, newLogin, (Throwable) throwable);
    }
}
