/*
 * Provides Butter Knife's ViewBinder entry point for OrderFragment and hands all view work to the
 * returned unbinder. The caller must keep that unbinder to clear the bound views later.
 */
package com.sankuai.erp.waiter.ordernew;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * ViewBinder for OrderFragment. Every bind call returns a new OrderFragmentBinding, which performs
 * the lookups against source through finder.
 */
public final class OrderFragment_ViewBinder implements ViewBinder<OrderFragment> {

	public static ChangeQuickRedirect changeQuickRedirect;

    public OrderFragment_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "069e8f31543ddb481d13423d0af0efe4", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "069e8f31543ddb481d13423d0af0efe4", new Class[0], Void.TYPE);
        }
    }

	@Override
	public Unbinder bind(Finder finder, OrderFragment target, Object source) {
        // A patch on changeQuickRedirect may supply its own Unbinder, which is then returned in
        // place of a new binding.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "601e77733d0a7db1de623f38acbb147d", new Class[]{Finder.class, OrderFragment.class, Object.class}, Unbinder.class)) {
            return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "601e77733d0a7db1de623f38acbb147d", new Class[]{Finder.class, OrderFragment.class, Object.class}, Unbinder.class);
        }
        // A new binding is made per call, so binding twice gives two independent unbinders for the
        // same fragment.
        return new OrderFragmentBinding<>(target, finder, source);
	}
}
