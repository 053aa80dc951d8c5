/*
 * Exposes FindPasswordPresenterImpl.access$6800 as a Func1 that casts its argument to Throwable
 * and returns whatever that method returns.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Func1;

public final class ThrowableFunc implements Func1 {
    private final FindPasswordPresenterImpl presenter;

    private ThrowableFunc(FindPasswordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(FindPasswordPresenterImpl presenter) {
        return new ThrowableFunc(presenter);
    }

    @Override
    public Object call(Object throwable) {
        return FindPasswordPresenterImpl.access$6800(presenter, (Throwable)throwable);
    }
}
