/*
 * Lets ButterKnife bind a WeightLayout. bind is called with a Finder, the layout and the source to
 * search; it builds a WeightLayoutBinding for them and returns it as the Unbinder that later
 * releases the views. The constructor and bind both consult PatchProxy first, and when it reports
 * a redirect for sPatchRedirect the dispatched result is used instead.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WeightLayout_ViewBinder implements ViewBinder<WeightLayout> {
    public static ChangeQuickRedirect sPatchRedirect;

    public WeightLayout_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, sPatchRedirect, false, "eaaefd93a82c055985ee0f76bbd7a08e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "eaaefd93a82c055985ee0f76bbd7a08e", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, WeightLayout target, Object source) {
        // A new binding object is made on every call; nothing is cached between layouts.
        return PatchProxy.isSupport(new Object[]{finder, target, source}, this, sPatchRedirect, false, "e05a3c8cf3ef99d749181ccbaeee31ac", new Class[]{Finder.class, WeightLayout.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, sPatchRedirect, false, "e05a3c8cf3ef99d749181ccbaeee31ac", new Class[]{Finder.class, WeightLayout.class, Object.class}, Unbinder.class) : new WeightLayoutBinding<>(target, finder, source);
    }
}
