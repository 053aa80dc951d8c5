/*
 * Tracks activities as a last-in-first-out stack of weak references, so holding an entry does not
 * keep an activity alive. Callers push an activity and later pop it, but popActivity removes only
 * the top entry and only when that entry refers to the given activity, so an out-of-order pop
 * leaves the stack unchanged. getTopActivity discards entries whose activity was collected or is
 * finishing, so stale entries are cleaned only when they reach the top. All three static methods
 * synchronize on the class object and share that one lock.
 */
package com.sankuai.erp.waiter.printer.util;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class ActivityStack {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the static initializer and only reached through the synchronized static
     * methods.
     */
    private static Stack<WeakReference<Activity>> activityStack;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4f06d934518bc232ce961dc08500dee0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4f06d934518bc232ce961dc08500dee0", new Class[0], Void.TYPE);
        } else {
            activityStack = new Stack<>();
        }
    }

    public ActivityStack() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "4c10755eeb5ff2693936890b958090fb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c10755eeb5ff2693936890b958090fb", new Class[0], Void.TYPE);
        }
    }

    /**
     * Duplicates are allowed: pushing the same activity twice leaves two entries, and each needs
     * its own pop.
     */
    public static synchronized void pushActivity(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "c68272d7cea89cfb039d7ff5d3e3892c", new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "c68272d7cea89cfb039d7ff5d3e3892c", new Class[]{Activity.class}, Void.TYPE);
        } else {
            activityStack.push(new WeakReference<>(activity));
        }
    }

    /**
     * With the stack holding [A, B] and B on top, popActivity(A) does nothing, while
     * popActivity(B) removes B and leaves A on top.
     */
    public static synchronized void popActivity(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "50a9902cd6eb72f9e6112ccef72d13e7", new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "50a9902cd6eb72f9e6112ccef72d13e7", new Class[]{Activity.class}, Void.TYPE);
        } else if (!activityStack.isEmpty()) {
            WeakReference<Activity> peek = activityStack.peek();
            // Identity comparison; a top entry whose activity was already collected holds null, so
            // it never matches a live argument.
            if (activity == peek.get()) {
                peek.clear();
                activityStack.pop();
            }
        }
    }

    /**
     * Returns the topmost live activity, discarding collected or finishing entries on the way.
     */
    public static synchronized Activity getTopActivity() {
        Activity activity;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c71bfb4fa30728bd10b5c2da7e1ac826", new Class[0], Activity.class)) {
            activity = (Activity) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c71bfb4fa30728bd10b5c2da7e1ac826", new Class[0], Activity.class);
        } else {
            // Example: with [A, B] where B is finishing, B is popped and A is returned; with an
            // empty stack, or once all entries are discarded, null is returned.
            while (true) {
                WeakReference<Activity> peek = activityStack.isEmpty() ? null : activityStack.peek();
                if (peek != null) {
                    activity = peek.get();
                    // Collected or finishing entries are removed permanently, so later calls do
                    // not check them again.
                    if (activity == null || activity.isFinishing()) {
                        activityStack.pop();
                    } else {
                        break;
                    }
                } else {
                    activity = null;
                    break;
                }
            }
        }
        return activity;
    }
}
