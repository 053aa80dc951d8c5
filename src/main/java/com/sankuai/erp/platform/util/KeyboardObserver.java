/*
 * Reports soft keyboard show and hide to a listener by watching layout passes of a view.
 * attachToActivity and attachToFragment resolve a view and hand it to attachToView, which
 * registers a global layout listener. On each pass the listener compares the root view height with
 * the visible window frame and calls the KeyboardListener only when the derived state flips. That
 * state lives in keyboardShowing, which every view attached to the same observer shares.
 */
package com.sankuai.erp.platform.util;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 键盘弹出监听
 */

public class KeyboardObserver {

    /**
     * Height gap in dp above which the keyboard counts as shown; at density 2.0 this is 256 px.
     */
    private static final int KEYBOARD_THRESHOLD_DP = 128;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last state sent to the listener; starts false, so an initial pass with the keyboard hidden
     * sends nothing.
     */
    private boolean keyboardShowing;
    private KeyboardListener listener;

    public KeyboardObserver() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "8566c443aca3852f3409ec603750eb60", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8566c443aca3852f3409ec603750eb60", new Class[0], Void.TYPE);
        }
    }

    /**
     * The fragment's view must already exist, so call this after the view has been created.
     */
    public KeyboardObserver attachToFragment(Fragment fragment) {
        return PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "6c33a86193817ec880632be725bbdcdb", new Class[]{Fragment.class}, KeyboardObserver.class) ? (KeyboardObserver) PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "6c33a86193817ec880632be725bbdcdb", new Class[]{Fragment.class}, KeyboardObserver.class) : attachToView(fragment.getView());
    }

    /**
     * Watches the activity's content view, found under the window's decor view.
     */
    public KeyboardObserver attachToActivity(Activity activity) {
        return PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "315e43db71c7388c296842f6f1ec34aa", new Class[]{Activity.class}, KeyboardObserver.class) ? (KeyboardObserver) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "315e43db71c7388c296842f6f1ec34aa", new Class[]{Activity.class}, KeyboardObserver.class) : attachToView(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    public KeyboardObserver attachToView(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fa68c296d1d8683cd7190499e4f8b344", new Class[]{View.class}, KeyboardObserver.class)) {
            return (KeyboardObserver) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fa68c296d1d8683cd7190499e4f8b344", new Class[]{View.class}, KeyboardObserver.class);
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9381467513f44718bc2904036aa22ecd", new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9381467513f44718bc2904036aa22ecd", new Class[0], Void.TYPE);
                    return;
                }
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);

                DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
                // Example at density 2.0: a root 1920 px high with a visible frame from 0 to 1100
                // gives 820, above 256, so visible; a frame from 50 to 1920 gives 50, below it, so
                // hidden.
                int heightDifference = view.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isVisible = heightDifference > (KEYBOARD_THRESHOLD_DP * displayMetrics.density);
                // Calls only on a change. The stored state moves only while a listener is set, so
                // the first check after setListener compares against the last state that was
                // reported.
                if (listener != null && isVisible != keyboardShowing) {
                    listener.onVisibilityChanged(isVisible);
                    keyboardShowing = isVisible;
                }
            }
        });
        return this;
    }

    /**
     * May be called before or after attaching; each layout pass reads the current listener, and
     * null silences reports.
     */
    public KeyboardObserver setListener(KeyboardListener listener) {
        this.listener = listener;
        return this;
    }

    public interface KeyboardListener {
        void onVisibilityChanged(boolean keyboardVisible);
    }
}
