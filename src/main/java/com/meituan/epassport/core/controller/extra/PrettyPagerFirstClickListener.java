/*
 * Click listener that forwards every click, with the clicked view, to the held
 * PrettyPagerAdapter's onMobileLoginClick.
 */
package com.meituan.epassport.core.controller.extra;

import android.view.View;

public final class PrettyPagerFirstClickListener implements View.OnClickListener {

    /**
     * Set once by the private constructor, which is reachable only through the static factories; a
     * null adapter fails on the first click.
     */
    private final PrettyPagerAdapter adapter;

    private PrettyPagerFirstClickListener(PrettyPagerAdapter prettyPagerAdapter) {
        this.adapter = prettyPagerAdapter;
    }

    public static View.OnClickListener lambdaFactory$(PrettyPagerAdapter prettyPagerAdapter) {
        return new PrettyPagerFirstClickListener(prettyPagerAdapter);
    }

    private static View.OnClickListener newListener(PrettyPagerAdapter prettyPagerAdapter) {
        return new PrettyPagerFirstClickListener(prettyPagerAdapter);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onMobileLoginClick(view);
    }
}
