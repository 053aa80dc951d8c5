/*
 * Adapts a PopWindowInputText to the right-drawable listener, forwarding each click and its view
 * to the owner's package-private onRightDrawableClick.
 */
package com.meituan.epassport.core.view.basis;

import android.view.View;

/**
 * 把右边drawable的点击转给PopWindowInputText
 */
public final class PopWindowClickBridge implements BasicInputText.RightCompoundDrawableListener {
    /**
     * Fixed at creation, so every click goes to this one field.
     */
    private final PopWindowInputText owner;

    private PopWindowClickBridge(PopWindowInputText owner) {
        this.owner = owner;
    }

    /**
     * Public factory to create a RightCompoundDrawableListener for a given owner.
     */
    public static BasicInputText.RightCompoundDrawableListener of(PopWindowInputText owner) {
        return new PopWindowClickBridge(owner);
    }

    private static BasicInputText.RightCompoundDrawableListener create(PopWindowInputText owner) {
        return new PopWindowClickBridge(owner);
    }

    @Override
    public void onRightCompoundDrawableClick(View view) {
        owner.onRightDrawableClick(view);
    }
}
