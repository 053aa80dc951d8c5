/*
 * Detects the soft keyboard from layout passes: it keeps the largest bottom edge seen, reports
 * SHOW when a layout ends above it and HIDE when the bottom returns to it. INIT is sent once, on
 * the first layout, so the listener must be set before that pass to receive it.
 */
package com.sankuai.erp.platform.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.sankuai.erp.platform.component.log.Logger;

/**
 * 键盘相关的布局
 */

public class KeyboardRelativeLayout extends RelativeLayout {


    private static final String TAG = KeyboardRelativeLayout.class.getSimpleName();

    private OnKeyBoardStateChangeListener listener;

    private boolean initialized;

    private boolean keyboardShown;

    /**
     * Largest bottom coordinate seen so far, taken as the keyboard-closed position.
     */
    private int maxHeight;

    public KeyboardRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyboardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardRelativeLayout(Context context) {
        super(context);
    }

    public interface OnKeyBoardStateChangeListener {

        void onKeyBoardStateChanged(KeyBoardState state);
    }

    public enum KeyBoardState {
        SHOW, HIDE, INIT
    }

    public void setOnKeyBoardStateChangeListener(OnKeyBoardStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Example: first layout b=1000 sets maxHeight 1000 and sends INIT; the keyboard opens,
        // b=600 is below 1000 and sends SHOW; it closes, b=1000 equals maxHeight and, because
        // keyboardShown is set, sends HIDE.
        if (!initialized) {
            this.initialized = true;
            this.maxHeight = b;
            if (listener != null) {
                listener.onKeyBoardStateChanged(KeyBoardState.INIT);
            }
        } else {
            //有变更的时候也有可能是变大,即键盘隐藏的情况
            this.maxHeight = maxHeight < b ? b : maxHeight;
        }

        //需要等到键盘初始化完毕后才开始键盘状态的监听
        if (initialized && maxHeight > b) {
            //键盘显示的情况
            keyboardShown = true;
            // The SHOW check is not gated by keyboardShown, so SHOW repeats on every layout pass
            // while the bottom stays below maxHeight.
            if (listener != null) {
                listener.onKeyBoardStateChanged(KeyBoardState.SHOW);
            }
            Logger.debug(TAG, "show keyboard.......");
        }

        //需要等到键盘初始化完毕后才开始键盘状态的监听
        if (initialized && keyboardShown && maxHeight == b) {
            //键盘隐藏的情况
            keyboardShown = false;
            if (listener != null) {
                listener.onKeyBoardStateChanged(KeyBoardState.HIDE);
            }
            Logger.debug(TAG, "hide keyboard.......");
        }
    }
}
