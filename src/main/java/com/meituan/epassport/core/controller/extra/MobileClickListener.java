/*
 * Forwards clicks on the mobile login button to a DefaultPagerAdapter; create is the only way to
 * get one, and it binds the listener to one adapter for its lifetime.
 */
package com.meituan.epassport.core.controller.extra;

import android.view.View;

public final class MobileClickListener implements View.OnClickListener {
    private final DefaultPagerAdapter adapter;

    private MobileClickListener(DefaultPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(DefaultPagerAdapter adapter) {
        return newListener(adapter);
    }

    @Override
    public void onClick(View view) {
        // The handler is package-private, so an override in this package's subclasses gets the
        // click.
        adapter.onMobileLoginClick(view);
    }

    private static View.OnClickListener newListener(DefaultPagerAdapter adapter) {
        return new MobileClickListener(adapter);
    }
}
