package com.meituan.epassport.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard shows or hides: after each layout of the watched view's
 * root, the keyboard counts as shown when the visible part of the window is short of the root's
 * height by more than a quarter.
 */
public class KeyboardDetector implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    private View root;
    private KeyboardVisibilityListener listener;
    private boolean visible;

    public KeyboardDetector attach(Activity activity) {
        return attach(activity.getWindow().getDecorView());
    }

    public KeyboardDetector attach(View view) {
        root = view.getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
        return this;
    }

    public KeyboardDetector setVisibilityListener(KeyboardVisibilityListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        int height = root.getHeight();
        boolean nowVisible = height > 0 && height - frame.height() > height / 4;
        if (nowVisible != visible) {
            visible = nowVisible;
            if (listener != null) {
                listener.onVisibilityChanged(visible);
            }
        }
    }
}
