/*
 * Adapts AccountLoginPresenter.checkWeakPassword to a raw RxJava Func1, serving as the filter
 * stage in getObservable. The argument is cast to BizApiResponse, so any other item type throws
 * ClassCastException, and the Boolean result decides whether the item passes.
 */
package com.meituan.epassport.modules.login.presenter;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Func1;

public final class CheckWeakPasswordFunc implements Func1 {
    private final AccountLoginPresenter presenter;

    private CheckWeakPasswordFunc(AccountLoginPresenter presenter) {

        this.presenter = presenter;
    }

    public static Func1 create(AccountLoginPresenter presenter) {
        return new CheckWeakPasswordFunc(presenter);
    }

    private static Func1 newInstance(
            AccountLoginPresenter presenter) {
        return new CheckWeakPasswordFunc(presenter);
    }

    @Override
    public Object call(Object arg0) {
        return presenter.checkWeakPassword((BizApiResponse) arg0);
    }
}
