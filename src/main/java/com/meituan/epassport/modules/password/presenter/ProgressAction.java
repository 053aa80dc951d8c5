/*
 * Binds a presenter and a fixed boolean into an Action0, so that a no-argument RxJava hook calls
 * FindPasswordPresenterImpl.access$5900 with that same flag each time it fires.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Action0;

public final class ProgressAction implements Action0 {
    private final FindPasswordPresenterImpl presenter;
    private final boolean flag;

    private ProgressAction(FindPasswordPresenterImpl presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    public static Action0 create(FindPasswordPresenterImpl presenter, boolean flag) {
        return new ProgressAction(presenter, flag);
    }

    @Override
    public void call() {
        FindPasswordPresenterImpl.access$5900(presenter, flag);
    }
}
