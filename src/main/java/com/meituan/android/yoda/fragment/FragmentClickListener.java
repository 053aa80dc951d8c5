/*
 * Adapts a View click into a call to the static BaseFragment.dispatchClick, fixing the fragment
 * and the ActionCallback when the listener is made. create is the public way to build one, so one
 * view's listener carries one pair.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

import com.meituan.android.yoda.interfaces.ActionCallback;

/**
 * 持有fragment引用,点击时交给BaseFragment处理.
 */

public final class FragmentClickListener implements View.OnClickListener{
    private final BaseFragment fragment;
    private final ActionCallback callback;

    private FragmentClickListener(BaseFragment fragment, ActionCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public static View.OnClickListener create(BaseFragment fragment, ActionCallback callback) {
        return new FragmentClickListener(fragment, callback);
    }

    private static View.OnClickListener createFor(BaseFragment fragment, ActionCallback callback) {
        return new FragmentClickListener(fragment, callback);
    }


    @Override
    public void onClick(View view) {
        // The fragment, callback and clicked view all go to the static dispatcher, so what a click
        // does is decided by BaseFragment and not by this listener.
        BaseFragment.dispatchClick(fragment, callback, view);
    }
}
