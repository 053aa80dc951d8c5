/*
 * Turns FindPasswordPresenterImpl.access$5700 into an Action1 for a subscription's success
 * callback. Each emitted item is cast to BizApiResponse, so an item of any other type throws
 * ClassCastException.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Action1;

public final class ResponseAction implements Action1 {
    private final FindPasswordPresenterImpl presenter;

    private ResponseAction(FindPasswordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(FindPasswordPresenterImpl presenter) {
        return new ResponseAction(presenter);
    }

    @Override
    public void call(Object response) {
        FindPasswordPresenterImpl.access$5700(presenter, (BizApiResponse) response);
    }
}
