/*
 * Forwards clicks on the account login button to a DefaultPagerAdapter; create is the only way to
 * get one, and it binds the listener to one adapter for its lifetime.
 */
package com.meituan.epassport.core.controller.extra;

import android.view.View;

public final class AccountClickListener implements View.OnClickListener {
    private final DefaultPagerAdapter adapter;

    private AccountClickListener(DefaultPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(DefaultPagerAdapter adapter) {
        return newListener(adapter);
    }

    @Override
    public void onClick(View view) {
        // The handler is package-private, so an override in this package's subclasses gets the
        // click.
        adapter.onAccountLoginClick(view);
    }

    private static View.OnClickListener newListener(DefaultPagerAdapter adapter) {
        return new AccountClickListener(adapter);
    }
}
