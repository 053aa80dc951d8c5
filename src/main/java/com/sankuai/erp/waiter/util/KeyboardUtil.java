/*
 * Shows, hides or toggles the soft keyboard for a given view through the system
 * InputMethodManager. Hide and show are posted to the view with a 50 ms delay, so they run on the
 * UI thread after the current work finishes; toggle acts at once. Each method, and each posted
 * Runnable, first checks PatchProxy and dispatches there if a replacement is installed.
 */
package com.sankuai.erp.waiter.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KeyboardUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public KeyboardUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "c2752638f44a278099ecabcce39fbf71", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2752638f44a278099ecabcce39fbf71", new Class[0], void.class);
        }
    }

    public static void hideKeyboardDelayed(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "1bfece0599335f383cb996bb3e03b11a", new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "1bfece0599335f383cb996bb3e03b11a", new Class[]{View.class}, void.class);
        } else {
            // The 50 ms delay lets whatever triggered the hide finish before the keyboard is
            // dismissed.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb683dd8e81078b6492f60f142cd07fa", new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb683dd8e81078b6492f60f142cd07fa", new Class[0], void.class);
                        return;
                    }
                    InputMethodManager manager = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // isActive() is false when no view is currently active in the input method, so
                    // the hide is skipped when there is nothing to hide.
                    if (manager != null && manager.isActive()) {
                        // Uses the token of the application window the view is attached to, and
                        // flags 0 requests a plain hide.
                        manager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    }
                }
            }, 50);
        }
    }

    public static void showKeyboardDelayed(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "0d9071771ac4194b4da35b37d4897985", new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "0d9071771ac4194b4da35b37d4897985", new Class[]{View.class}, void.class);
        } else {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8111f0d792cd76c879d1df3af7e4751b", new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8111f0d792cd76c879d1df3af7e4751b", new Class[0], void.class);
                        return;
                    }
                    InputMethodManager manager = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null) {
                        // Flags 0 means the request is neither implicit nor forced.
                        manager.showSoftInput(view, 0);
                    }
                }
            }, 50);
            // Focus is requested right away, before the posted Runnable runs, so the view already
            // holds focus when showSoftInput executes 50 ms later.
            view.requestFocus();
        }
    }

    public static void toggleKeyboard(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "88d508e4779161372d825d8a34c627bc", new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "88d508e4779161372d825d8a34c627bc", new Class[]{View.class}, void.class);
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flips keyboard visibility with no flags. Unlike the other two methods this happens
            // immediately and does not touch focus; the view is used only to reach a Context.
            manager.toggleSoftInput(0, 0);
        }
    }
}
