/*
 * Binds login and newLogin when create is called, then passes both strings, together with each
 * emitted BizApiResponse, to FindPasswordPresenterImpl.access$5800.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Action1;

public final class ResponseWithLoginAction implements Action1 {
    private final FindPasswordPresenterImpl presenter;
    private final String login;
    private final String newLogin;

    private ResponseWithLoginAction(FindPasswordPresenterImpl presenter, String login, String newLogin) {
        this.presenter = presenter;
        this.login = login;
        this.newLogin = newLogin;
    }

    public static Action1 create(FindPasswordPresenterImpl presenter, String login, String newLogin) {
        return new ResponseWithLoginAction(presenter, login, newLogin);
    }

    @Override
    public void call(Object response) {
        // The same captured strings go with every item, so a request with other logins needs a new
        // instance from create.
        FindPasswordPresenterImpl.access$5800(presenter, login, newLogin, (BizApiResponse) response);
    }
}
