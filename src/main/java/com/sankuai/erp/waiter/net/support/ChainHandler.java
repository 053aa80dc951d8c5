/*
 * Links handlers into a singly linked chain. Each handler holds the successor passed to its
 * constructor, and the base dispatch hands the data straight to it. A subclass that overrides
 * dispatch therefore continues the chain only by calling super. The handler whose next is null
 * ends the chain, and its dispatch stops there.
 */
package com.sankuai.erp.waiter.net.support;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Link of a handler chain; passes data on to the next handler.
 */
public abstract class ChainHandler<T> {
    /**
     * A static hook shared by every method of this class for the PatchProxy checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Successor link, fixed at construction; null marks the last handler.
     */
    private ChainHandler<T> next;

    public ChainHandler(ChainHandler<T> next) {
        if (PatchProxy.isSupportConstructor(new Object[]{next}, this, changeQuickRedirect, false, "7b7cca97007f20974be5eae393152f48", new Class[]{ChainHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{next}, this, changeQuickRedirect, false, "7b7cca97007f20974be5eae393152f48", new Class[]{ChainHandler.class}, Void.TYPE);
        } else {
            this.next = next;
        }
    }

    public void dispatch(T data) {
        // If PatchProxy reports a redirect, accessDispatch runs instead and next is not called
        // here.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "07b996e7026ddb6e7882b665c115aa72", new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "07b996e7026ddb6e7882b665c115aa72", new Class[]{Object.class}, Void.TYPE);
        } else if (next != null) {
            next.dispatch(data);
        }
    }

    public void onFailure(ErrorInfo errorInfo) {
        if (next != null) {
        }
    }
}
