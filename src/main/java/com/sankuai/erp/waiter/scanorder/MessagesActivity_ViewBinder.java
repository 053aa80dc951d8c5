/*
 * A Butter Knife view binder for MessagesActivity; bind returns a new MessagesActivityBinding
 * built from the target, finder and source, and that binding serves as the Unbinder.
 */
package com.sankuai.erp.waiter.scanorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessagesActivity_ViewBinder implements ViewBinder<MessagesActivity> {
    public MessagesActivity_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, final MessagesActivity target, Object source) {
        return new MessagesActivityBinding<>(target, finder, source);
    }
}
