/*
 * Tells whether the soft keyboard is open by comparing a view's height with the window's visible
 * display frame after each global layout, and passes the result to a single KeyboardListener.
 * Callers create a watcher, set the listener and attach it to an Activity's content view, a
 * Fragment's root view or any view. Because the listener field is read at every layout, it can be
 * set before or after attaching. The layout listener is registered again whenever the view
 * attaches to a window and removed when it detaches. Calls can be chained because attaching and
 * setListener return this.
 */
package com.sankuai.erp.waiter.util;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 软键盘监听
 */

public class SoftKeyboardWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Smallest gap, in dp, between view height and visible frame height that counts as an open
     * keyboard. It is converted to pixels with the display density at check time.
     */
    private static final int KEYBOARD_HEIGHT_THRESHOLD_DP = 128;

    /**
     * Read on each layout; while it is null, layouts are measured but nothing is reported.
     */
    private KeyboardListener listener;


    public SoftKeyboardWatcher() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "3dfe911a6377e99518ab8d4061f69777", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3dfe911a6377e99518ab8d4061f69777", new Class[0], void.class);
        }
    }

    public SoftKeyboardWatcher attachToFragment(final Fragment fragment) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "3a9ea2de384f8d574384c0272409999b", new Class[]{Fragment.class}, SoftKeyboardWatcher.class)) {
            return (SoftKeyboardWatcher) PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "3a9ea2de384f8d574384c0272409999b", new Class[]{Fragment.class}, SoftKeyboardWatcher.class);
        } else {
            // getView is null until the fragment has created its view, so call this after
            // onCreateView; otherwise attachToView fails on the null view.
            return attachToView(fragment.getView());
        }
    }

    public SoftKeyboardWatcher attachToActivity(final Activity activity) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "3257510336604f40b8993dc2599a6e7b", new Class[]{Activity.class}, SoftKeyboardWatcher.class)) {
            return (SoftKeyboardWatcher) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "3257510336604f40b8993dc2599a6e7b", new Class[]{Activity.class}, SoftKeyboardWatcher.class);
        } else {
            // android.R.id.content holds the activity's layout, so its height is compared with the
            // visible area.
            return attachToView(activity.getWindow().getDecorView().findViewById(android.R.id.content));
        }
    }

    public SoftKeyboardWatcher attachToView(final View view) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ffb56655aec9f109fd3b228f52158da7", new Class[]{View.class}, SoftKeyboardWatcher.class)) {
            return (SoftKeyboardWatcher) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ffb56655aec9f109fd3b228f52158da7", new Class[]{View.class}, SoftKeyboardWatcher.class);
        } else {
            // Each attach call builds its own listener around the given view, so attaching twice
            // to the same view reports every layout twice.
            final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //判断PatchProxy.isSupport
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c739d023c593af3ba8e9399e64f5d382", new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c739d023c593af3ba8e9399e64f5d382", new Class[0], void.class);
                        return;
                    }
                    Rect visibleFrame = new Rect();
                    view.getWindowVisibleDisplayFrame(visibleFrame);
                    DisplayMetrics metrics = view.getResources().getDisplayMetrics();
                    // Example: view height 1200 px and visible frame 0..700 give 500. With density
                    // 2.0 the threshold is 256 px, so the keyboard counts as shown with height
                    // 500. A 50 px gap counts as hidden and is reported as height 0.
                    int keyboardHeight = view.getHeight() - (visibleFrame.bottom - visibleFrame.top);
                    boolean isKeyboardShown = keyboardHeight > metrics.density * KEYBOARD_HEIGHT_THRESHOLD_DP;
                    if (listener != null) {
                        listener.onKeyboardChanged(isKeyboardShown, isKeyboardShown ? keyboardHeight : 0);
                    }
                }
            };
            view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing before adding keeps the listener from being registered twice on the
                    // observer when the view is attached again.
                    v.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                    v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // A detached view is no longer measured; the listener is added back on the
                    // next attach.
                    v.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                }
            });
            return this;
        }


    }

    /**
     * Replaces any earlier listener; passing null stops callbacks while the layout listener stays
     * attached.
     */
    public SoftKeyboardWatcher setListener(KeyboardListener listener) {
        this.listener = listener;
        return this;
    }

    public interface KeyboardListener {
        /**
         * onKeyboardChanged
         *
         * @param isShow 键盘是否是打开状态
         * @param height 键盘高度
         */
        void onKeyboardChanged(boolean isShow, int height);

    }
}
