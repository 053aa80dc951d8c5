/*
 * A stateless singleton Func1 that lets an Observable filter call
 * ChangeAccountPresenter.canChangeAccount on each BizApiResponse. The Boolean it returns decides
 * whether the item passes.
 */
package com.meituan.epassport.modules.reset.account;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Func1;

public final class CanChangeAccountFunc implements Func1 {
    private static final CanChangeAccountFunc instance = new CanChangeAccountFunc();

    private CanChangeAccountFunc() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return ChangeAccountPresenter.canChangeAccount((BizApiResponse) response);
    }
}
