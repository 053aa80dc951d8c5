/*
 * An abstract base fragment for payment screens that passes back and retry actions to one
 * PayResultCallback registered through setCallback. Each method first asks PatchProxy whether a
 * patched body is registered under its key and runs that instead of the local code if so. Until a
 * callback is set, or after null is passed, both handlers do nothing.
 */
package com.sankuai.erp.waiter.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import core.app.AbsFragment;

public abstract class AbsPayFragment extends AbsFragment {
    // Hotfix redirect; when a patch is installed, calls are dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Single listener; a later setCallback call replaces the earlier one.
     */
    private PayResultCallback callback;

    public AbsPayFragment() {
        // A patch matched here runs with no arguments and no result, and the fragment is still
        // constructed normally.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "961f36a55f8d872d767129792094e493",
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "961f36a55f8d872d767129792094e493", new Class[0],
                    void.class);
        }
    }

    public void setCallback(PayResultCallback callback) {
        this.callback = callback;
    }

    public void handleBack() {
        // The local body runs only when no patch matches; the null check turns a missing callback
        // into a silent no-op.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59060a98d573d7047370ea3bc6652614", new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59060a98d573d7047370ea3bc6652614", new Class[0],
                    void.class);
        } else if (callback != null) {
            callback.onBack();
        }
    }

    public void handleRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8cc322570bb0b5e9e521217627e4208", new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8cc322570bb0b5e9e521217627e4208", new Class[0],
                    void.class);
        } else if (callback != null) {
            callback.onRetryGetResult();
        }
    }
}
