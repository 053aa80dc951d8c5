/*
 * Routes printer toast and error messages to a single process-wide ToastListener that the host
 * registers with setListener. Text and string-resource messages are passed unchanged to the
 * matching listener method. While no listener is set, or after it is set to null, every show call
 * is silently dropped. Each method first asks PatchProxy whether a replacement is installed
 * through changeQuickRedirect; if so, the call is dispatched there and the local body is skipped.
 */
package com.sankuai.erp.waiter.printer.ui.view;

import android.support.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrinterToastHelper {
    /**
     * Passed to every PatchProxy check in this class; the local body runs only when that check
     * reports no redirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The one receiver shared by all callers. A later setListener call replaces the earlier one,
     * and null unregisters it.
     */
    private static ToastListener listener;

    public PrinterToastHelper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "92e4fa63b915e4979e1d079f0a848469", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92e4fa63b915e4979e1d079f0a848469", new Class[0], Void.TYPE);
        }
    }

    /**
     * Overwrites the previous listener without notifying it; passing null turns every show method
     * into a no-op.
     */
    public static void setListener(ToastListener toastListener) {
        if (PatchProxy.isSupport(new Object[]{toastListener}, null, changeQuickRedirect, true, "5965b63be08a1a484ce569d8d2500a4f", new Class[]{ToastListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{toastListener}, null, changeQuickRedirect, true, "5965b63be08a1a484ce569d8d2500a4f", new Class[]{ToastListener.class}, Void.TYPE);
        } else {
            listener = toastListener;
        }
    }

    /**
     * Forwards raw text only when a listener is registered; otherwise the message is lost rather
     * than queued.
     */
    public static void showToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, "452f9f13dc7a58802579842b20b3f062", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "452f9f13dc7a58802579842b20b3f062", new Class[]{String.class}, Void.TYPE);
        } else if (hasListener()) {
            listener.showToast(message);
        }
    }

    /**
     * The listener resolves the resource id itself; this helper never reads resources, so it needs
     * no Context.
     */
    public static void showToast(@StringRes int messageResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(messageResId)}, null, changeQuickRedirect, true, "0c45c0aff31d3147fbb1aeee5ab73a45", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(messageResId)}, null, changeQuickRedirect, true, "0c45c0aff31d3147fbb1aeee5ab73a45", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (hasListener()) {
            listener.showToast(messageResId);
        }
    }

    /**
     * Same gating as showToast; which method is called is the only difference between an error and
     * a toast here.
     */
    public static void showError(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, "598472593e398d77770e3afcf751a7ed", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "598472593e398d77770e3afcf751a7ed", new Class[]{String.class}, Void.TYPE);
        } else if (hasListener()) {
            listener.showError(message);
        }
    }

    public static void showError(@StringRes int messageResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(messageResId)}, null, changeQuickRedirect, true, "38ee977383a418d3d6128b47e2a8b17f", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(messageResId)}, null, changeQuickRedirect, true, "38ee977383a418d3d6128b47e2a8b17f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (hasListener()) {
            listener.showError(messageResId);
        }
    }

    /**
     * The null check that every show method relies on before it dereferences listener.
     */
    private static boolean hasListener() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ff4988f0e8d31f5a836c1b136b35a474", new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ff4988f0e8d31f5a836c1b136b35a474", new Class[0], Boolean.TYPE)).booleanValue() : listener != null;
    }

    /**
     * Implementations decide how each message is rendered; both overloads of each kind must be
     * handled, because callers may use either form.
     */
    public interface ToastListener {
        void showError(@StringRes int messageResId);

        void showError(String message);

        void showToast(@StringRes int messageResId);

        void showToast(String message);
    }
}
