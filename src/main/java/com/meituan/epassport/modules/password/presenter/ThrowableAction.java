/*
 * Exposes FindPasswordPresenterImpl.access$6600 as an Action1 for an error callback; the argument
 * is cast to Throwable first, so any other type throws ClassCastException.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Action1;

public final class ThrowableAction implements Action1 {
    private final FindPasswordPresenterImpl presenter;

    private ThrowableAction(FindPasswordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(FindPasswordPresenterImpl presenter) {
        return new ThrowableAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        FindPasswordPresenterImpl.access$6600(presenter, (Throwable)throwable);
    }
}
