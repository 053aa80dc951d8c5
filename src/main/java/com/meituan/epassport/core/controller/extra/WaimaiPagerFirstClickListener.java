/*
 * Click listener that forwards every click, with the clicked view, to the held
 * WaimaiPagerAdapter's onMobileLoginClick.
 */
package com.meituan.epassport.core.controller.extra;

import android.view.View;

public final class WaimaiPagerFirstClickListener implements View.OnClickListener {

    /**
     * Set once by the private constructor, which is reachable only through the static factories; a
     * null adapter fails on the first click.
     */
    private final WaimaiPagerAdapter adapter;

    private WaimaiPagerFirstClickListener(WaimaiPagerAdapter waimaiPagerAdapter) {
        this.adapter = waimaiPagerAdapter;
    }

    public static View.OnClickListener lambdaFactory$(WaimaiPagerAdapter waimaiPagerAdapter) {
        return new WaimaiPagerFirstClickListener(waimaiPagerAdapter);
    }

    private static View.OnClickListener newListener(WaimaiPagerAdapter waimaiPagerAdapter) {
        return new WaimaiPagerFirstClickListener(waimaiPagerAdapter);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onMobileLoginClick(view);
    }
}
