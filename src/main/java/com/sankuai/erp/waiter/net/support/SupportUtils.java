/*
 * Holds a static prepare entry point. Both prepare and the constructor just ask PatchProxy and
 * forward to accessDispatch when it reports a redirect.
 */
package com.sankuai.erp.waiter.net.support;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SupportUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SupportUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "415d09eeef78f5a25692a0dc12103c07", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "415d09eeef78f5a25692a0dc12103c07", new Class[0], Void.TYPE);
        }
    }

    public static void prepare() {
        // Because prepare is static, it passes null where instance methods pass this, and true
        // where they pass false.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e304c017c0072fe53670d6837adfacff", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e304c017c0072fe53670d6837adfacff", new Class[0], Void.TYPE);
        }
    }
}
